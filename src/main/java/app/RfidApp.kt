package app

import java.util.logging.Logger

import org.fxmisc.cssfx.CSSFX

import style.MyStyle

import tornadofx.App
import tornadofx.importStylesheet
import tornadofx.onChange

import views.MainView

class RfidApp : App(MainView::class, MyStyle::class) {

    companion object {
        private val logger = Logger.getLogger(this::class.java.name)
    }

    init {
        logger.info { "app start" }
        CSSFX.start()
        importStylesheet("/css/app.css")
        // The listener is added after main has set the language, so later changes are saved but
        // the start-up value is not.
        language.onChange(::setLang)
    }

}

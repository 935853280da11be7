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

        init {
            // tornadofx serves its type-safe stylesheets as css:// URLs; since Java 9 their handler
            // (sun.net.www.protocol.css.Handler, in the tornadofx jar) is found only through this.
            System.setProperty("java.protocol.handler.pkgs", "sun.net.www.protocol")
        }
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

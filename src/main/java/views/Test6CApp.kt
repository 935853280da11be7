/*
 * Starts the app on Test6CView, with live CSS reloading, views reloading on focus, and one global
 * stylesheet.
 */
package views

import org.fxmisc.cssfx.CSSFX
import tornadofx.App
import tornadofx.importStylesheet
import tornadofx.reloadViewsOnFocus

class Test6CApp : App(Test6CView::class) {
    init {
        CSSFX.start()
        reloadViewsOnFocus()
        importStylesheet("/css/app.css")
    }
}

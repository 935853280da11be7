package style

import javafx.scene.text.FontWeight
import tornadofx.Stylesheet
import tornadofx.px

/**
 * The program's type-safe stylesheet; the style classes the views add are in /css/app.css.
 */
class MyStyle : Stylesheet() {
    init {
        root {
            fontSize = 13.px
        }
        titledPane {
            fontWeight = FontWeight.BOLD
        }
    }
}

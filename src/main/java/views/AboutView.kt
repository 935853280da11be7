/*
 * Builds an About panel with the application icon beside a column showing the localized app name
 * and a grid of version, core library version and build date rows.
 */
package views

import javafx.scene.image.ImageView
import tornadofx.View
import tornadofx.addClass
import tornadofx.get
import tornadofx.gridpane
import tornadofx.hbox
import tornadofx.label
import tornadofx.row
import tornadofx.vbox
import util.title

class AboutView : View() {
    override val root = hbox {
        addClass("about-box")
        add(ImageView("/images/icon.png"))
        vbox {
            val title = messages["appName"]
            label(title) {
                addClass("about-title")
            }
            gridpane {
                row {
                    label(messages.title("versionTitle"))
                    label("v0.40.01-4-g619fba7")
                }
                row {
                    label(messages["core_library"] + ":")
                    // The core library version is queried from the reader library once, when this
                    // view's root is built.
                    label(com.rfid.reader.IReader.coreVersion())
                }
                row {
                    label(messages["buildDate"] + ":")
                    label("2021-09-13 16:16:37")
                }
            }
        }
    }

    override fun onDock() {
        super.onDock()
        // The title is set on every dock, so each showing gets the localized about text.
        title = messages["about"]
    }
}

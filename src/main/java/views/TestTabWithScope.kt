/*
 * Builds a window whose toolbar button adds and selects a new tab on each click, each tab in its
 * own scope, above a growing tab pane and a label showing a controller value.
 */
package views

import javafx.scene.control.TabPane
import javafx.scene.layout.Priority
import kotlin.random.Random
import tornadofx.View
import tornadofx.action
import tornadofx.button
import tornadofx.find
import tornadofx.label
import tornadofx.tab
import tornadofx.tabpane
import tornadofx.toolbar
import tornadofx.vbox
import tornadofx.vgrow

class TestTabWithScope : View() {
    private val controller = ControllerWithParam(100)
    lateinit var tabs: TabPane
    override val root = vbox {
        prefWidth = 600.0
        prefHeight = 600.0
        toolbar {
            button("+") {
                // This handler runs only on click, after the builder below has assigned tabs, so
                // the lateinit property is set by then.
                action {
                    // each new tab gets its own scope, so its content is a fresh instance
                    tabs.tab<TabContent>(MyScope(Random.nextInt().toString())) {
                        // Here this is the newly added tab, so the pane switches to it at once.
                        tabs.selectionModel.select(this)
                    }
                    
                }
            }
        }
        tabs = tabpane {
            vgrow = Priority.ALWAYS
        }
        // find resolves the controller through this view's scope instead of using the controller
        // field.
        val param = find<ControllerWithParam>()
        label(param.int.toString())
    }

}

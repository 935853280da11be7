/*
 * Fills a given VBox with the main window's layout: a menu bar, a toolbar and a tab pane, all
 * built from the MainView passed in. Labels come from mainView.messages, button actions call
 * mainView.mainController, and the new tab pane is stored back into mainView.tabPane for later tab
 * selection. Being a (VBox) -> Unit, an instance can be handed over wherever a VBox builder block
 * is expected.
 */
package views

import javafx.scene.Node
import javafx.scene.layout.Priority
import javafx.scene.layout.VBox
import javafx.scene.paint.Color
import org.kordamp.ikonli.fontawesome5.FontAwesomeBrands
import org.kordamp.ikonli.fontawesome5.FontAwesomeRegular
import org.kordamp.ikonli.fontawesome5.FontAwesomeSolid
import org.kordamp.ikonli.javafx.FontIcon
import tornadofx.*

class MainViewRootVBox(private val mainView: MainView): (VBox) -> Unit {

    override fun invoke(vbox: VBox) {
        with(vbox) {
            addClass("main-container")
            menubar {
                menu(mainView.messages["connected_device_list"], op = MainViewRootMenu(mainView))
                menu(mainView.messages["help"]) {
                    item(mainView.messages["about"], graphic = FontIcon.of(FontAwesomeSolid.INFO_CIRCLE), op = AboutItemInit(mainView))
                    item(mainView.messages["protocol_debug_tool_title"], graphic = FontIcon.of(FontAwesomeSolid.BUG), op = ProtocolViewerItemInit(mainView))
                    checkmenuitem(mainView.messages["debug_mode"], graphic = FontIcon.of(FontAwesomeBrands.DEV), op = DebugItemInit)
                    item(mainView.messages["tag_identify_tool"], graphic = FontIcon.of(FontAwesomeRegular.ID_CARD), op = DisabledItemInit)
                    separator()
                    menu(mainView.messages["switch_language"], graphic = FontIcon.of(FontAwesomeSolid.LANGUAGE), op = {
                        val languageMenu = this
                        // The toggle group is created on the menu bar, the menu itself is not a Node
                        this@menubar.togglegroup {
                            // Both the menu and the toggle group are passed, so the language items
                            // can be added to the menu while their selection is tied to one group.
                            LanguageGroupInit(languageMenu, mainView).invoke(this)
                        }
                    })
                }
            }
            toolbar {
                button(mainView.messages["add_device_manual"]) {
                    graphic = FontIcon.of(FontAwesomeSolid.PLUS_CIRCLE)
                    action {
                        mainView.mainController.addNewManual()
                        // Index 0 is the ConnectPage tab added below, the first tab put in the
                        // pane, so adding a device switches back to that page.
                        mainView.tabPane.selectionModel.select(0)
                    }
                }
                button (mainView.messages["remove_all_not_connected"]) {
                    graphic = FontIcon.of(FontAwesomeRegular.TRASH_ALT)
                    action {
                        mainView.mainController.removeUnconnectedDevice()
                    }
                }
                button(mainView.messages["start_scan_device"]) {
                    graphic = FontIcon.of(FontAwesomeSolid.WIFI)
                    // The listener keeps the label and icon in step with the controller's scanning
                    // flag. It fires only on a change, so until then the button shows the start
                    // label.
                    mainView.mainController.scanning.onChange {
                        val icon : Node
                        if(it) {
                            text = mainView.messages["stop_scan_device"]
                            icon = FontIcon.of(FontAwesomeSolid.STOP, Color.RED)
                        }else {
                            text = mainView.messages["start_scan_device"]
                            icon = FontIcon.of(FontAwesomeSolid.WIFI)
                        }
                        graphic = icon
                    }
                    action {
                        // The click only starts or stops the scan. The text and icon are updated
                        // by the listener above once scanning changes, e.g. false to true shows
                        // the red stop icon.
                        if(!mainView.mainController.scanning.value) {
                            mainView.mainController.startScan()
                        } else {
                            mainView.mainController.stopScan()
                        }
                    }
                }
                button(mainView.messages["go_scan"]) {
                    // The image is scaled to 12 by 12 so it sits at roughly icon size beside the
                    // text.
                    graphic = imageview("images/scan_pane.png") {
                        fitWidth = 12.0
                        fitHeight = 12.0
                    }
                    action {
                        mainView.tabPane.selectionModel.select(0)
                    }
                }
            }
            // The toolbar actions read mainView.tabPane only when clicked, after this assignment
            // has run.
            mainView.tabPane = tabpane {
                // Growing in both directions lets the tab pane take the room that the menu bar and
                // toolbar leave free.
                vgrow = Priority.ALWAYS
                hgrow = Priority.ALWAYS
                tab(find<ConnectPage>(mainView.scope)) {
                    // Whether the tab can be closed follows mainView.scanViewCloseable.
                    this.closeableWhen(mainView.scanViewCloseable)
                    graphic = FontIcon.of(FontAwesomeSolid.DATABASE)
                }
            }
        }


    }


}

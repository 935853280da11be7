/*
 * Builds a tag access screen: a list of tags from the controller on the left and, on the right,
 * buttons to list and clear tags, antenna checkboxes, the selected EPC with a copy button, and
 * embedded panes. Picking a row in the list swaps the item behind accessOptionModel, and the EPC
 * label and copy button follow it. The checkboxes keep accessController.selectAnts in step with
 * what is ticked. Listing will not start while that set is empty.
 */
package views

import javafx.scene.control.Alert
import javafx.scene.control.Tooltip
import javafx.scene.layout.Priority
import models.AccessOption
import models.AccessOptionModel
import models.SettingsModel
import models.TagAccessController
import org.kordamp.ikonli.fontawesome5.FontAwesomeSolid
import org.kordamp.ikonli.javafx.FontIcon
import tornadofx.*

class Test6CView : View() {
    private val accessOptionModel: AccessOptionModel by inject()
    private val accessController: TagAccessController by inject()
    private val settings: SettingsModel by inject()

    override val root = hbox {
        addClass("access-container")
        listview(accessController.tags) {
            addClass("access-container-left")
            vgrow = Priority.ALWAYS
            hgrow = Priority.ALWAYS
            maxWidth = 400.0
            // On each selection change the model item becomes the selected tag; when the selection
            // is cleared (null), a fresh AccessOption is used, so bound fields reset rather than
            // keep the old tag.
            accessOptionModel.rebindOnChange(this) { selected ->
                accessOptionModel.item = selected ?: AccessOption()
            }
            cellFormat {
                text = it.epc.toUpperCase()
                tooltip(text)
            }
        }
        vbox {
            addClass("access-container-right")
            hbox {
                button(messages["list_tag_btn_title"]) {
                    // Each time listing turns on, the tag list is emptied first so a new run
                    // starts from an empty list; the button text then switches between its start
                    // and stop titles.
                    accessController.isListing6CProperty.onChange {
                        text = if (it) {
                            accessController.tags.clear()
                            messages["list_tag_stop_btn_title"]
                        } else {
                            messages["list_tag_btn_title"]
                        }
                    }
                    action {
                        if (accessController.selectAnts.isEmpty()) {
                            alert(Alert.AlertType.WARNING, "", messages["select_at_lease_one_ant"])
                            return@action
                        }
                        // The toggle runs on a background thread, keeping the UI thread free; its
                        // three-argument callback does nothing.
                        runAsync { accessController.toggleList6CTag { _, _, _ -> } }
                    }
                }
                button(messages["clear_data"]) {
                    addClass("clear_data_btn")
                    action {
                        accessController.tags.clear()
                    }
                }
            }

            label(messages.format("select_ant", ":"))
            flowpane {
                enableWhen(accessController.canDoAccess)
                // Rebuilds from scratch by clearing both the checkboxes and selectAnts. It then
                // adds one box per antenna from 1 to antCount, with only antenna 1 pre-ticked; for
                // example, antCount 4 gives four boxes and selectAnts = [1]. An antCount of 0
                // gives no boxes and an empty set.
                val updateAnts: () -> Unit = {
                    children.clear()
                    accessController.selectAnts.clear()
                    (1..settings.antCount.value).forEach { ant ->
                        checkbox(messages.format("antenna_seq", ant)) {
                            if (ant == 1) {
                                accessController.selectAnts.add(ant)
                                isSelected = true
                            }
                            action {
                                // The contains checks keep selectAnts free of duplicates and skip
                                // removing an antenna that is not in it.
                                if (isSelected && !accessController.selectAnts.contains(ant))
                                    accessController.selectAnts.add(ant)

                                if (!isSelected && accessController.selectAnts.contains(ant))
                                    accessController.selectAnts.remove(ant)
                            }
                        }
                    }
                }
                updateAnts()

                settings.antCount.onChange {
                    updateAnts()
                }
            }
            hbox {
                spacing = 8.0
                label {
                    addClass("access-epc-title")
                    bind(accessOptionModel.epc.stringBinding {
                        if (it == null) "" else it.uppercase()
                    })
                    // The label leaves the layout while no EPC text is shown.
                    removeWhen { textProperty().isEmpty }
                }
                button {
                    removeWhen(accessOptionModel.epc.isEmpty)
                    addClass("flat-button")
                    tooltip = Tooltip("Copy")
                    graphic = FontIcon.of(FontAwesomeSolid.COPY, 12)
                    action {
                        // This check means nothing is copied when no tag is selected.
                        if (accessOptionModel.epc.isNotEmpty.value) {
                            clipboard.putString(accessOptionModel.epc.value.uppercase())
                        }
                    }
                }
            }

            add<ReadCardPane>()
            add<WriteCardPane>()
            add<ChangeEpcView>()
            add<LockCardView>()
            add<KillTagView>()
        }
    }
}

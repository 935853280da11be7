/*
 * Shows one checkbox per antenna and reads or writes the reader's inventory antenna list through
 * the injected ReaderController. The checkboxes are rebuilt from the shared SettingsModel's
 * antCount and ticked from its inventoryAnts, so a change to either property redraws or reticks
 * them. Get and Set each call the controller inside runAsync and switch back with runLater before
 * touching checkboxes or showing a notification.
 */
package views.settings

import controllers.ReaderController
import models.SettingsModel
import javafx.collections.ListChangeListener
import javafx.scene.control.CheckBox
import tornadofx.*
import util.simpleFailNotification
import util.simpleOkNotification

/**
 * The antennas used by inventory in auto mode: one checkbox per antenna, with one Get and one Set.
 */
class AutoSelectAntSettings : View() {
    private val readerController: ReaderController by inject()
    private val settings: SettingsModel by inject()
    /**
     * Maps each antenna number to its checkbox; it is cleared and refilled together with the
     * flowpane's children, so Set only ever reads boxes that are on screen.
     */
    private val antBoxes = mutableMapOf<Int, CheckBox>()

    /**
     * Ticks a box only when the list contains its antenna, and a null list unticks every box; for
     * example, ants [1, 3] with four boxes ticks 1 and 3 and clears 2 and 4.
     */
    private fun showAnts(ants: List<Int>?) = antBoxes.forEach { (ant, box) -> box.isSelected = ants?.contains(ant) == true }

    override val root = titledpane(messages.format("select_ant", ""), collapsible = false) {
        gridpane {
            row {
                flowpane {
                    // One checkbox per antenna from 1 to antCount, rebuilt when the count changes.
                    val updateAnts: () -> Unit = {
                        children.clear()
                        antBoxes.clear()
                        (1..settings.antCount.value).forEach { ant ->
                            antBoxes[ant] = checkbox(messages.format("antenna_seq", ant))
                        }
                        showAnts(settings.inventoryAnts.value)
                    }
                    // Called once here so the boxes exist at start; the two listeners below fire
                    // only on later changes.
                    updateAnts()
                    settings.antCount.onChange { updateAnts() }
                    settings.inventoryAnts.onChange { _: ListChangeListener.Change<out Int> -> showAnts(settings.inventoryAnts.value) }
                }
            }
            row {
                hbox {
                    addClass("single-line-box")
                    button(messages["get"]) {
                        action {
                            runAsync {
                                readerController.getInventoryAnts { b, ants, s ->
                                    runLater {
                                        if (b) {
                                            // On success the reply's list reticks the boxes
                                            // directly, the same way the inventoryAnts listener
                                            // does.
                                            showAnts(ants)
                                            simpleOkNotification(messages["msg_get_inventory_ants_ok"])
                                        } else simpleFailNotification(messages.format("msg_get_inventory_ants_fail", s))
                                    }
                                }
                            }
                        }
                    }
                    button(messages["set"]) {
                        action {
                            // Keys of the ticked boxes in ascending order, so ticks on 3 and 1
                            // give [1, 3]; an empty list stops before any call to the reader.
                            val ants = antBoxes.filterValues { it.isSelected }.keys.sorted()
                            if (ants.isEmpty()) {
                                simpleFailNotification(messages["select_at_lease_one_ant"])
                                return@action
                            }
                            runAsync {
                                readerController.setInventoryAnts(ants) { b, _, s ->
                                    runLater {
                                        if (b) simpleOkNotification(messages["msg_set_inventory_ants_ok"])
                                        else simpleFailNotification(messages.format("msg_set_inventory_ants_fail", s))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

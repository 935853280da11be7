/*
 * Fills a VBox with the basic settings grid, one row each for equipment model, device id, version
 * and buzzer, then a firmware time row. Every row reads the shared BasicSettingView: its messages
 * for labels, its settings model for bound values and its readerController for device calls.
 */
package views.settings

import javafx.scene.layout.VBox

import tornadofx.action
import tornadofx.bind
import tornadofx.button
import tornadofx.format
import tornadofx.get
import tornadofx.gridpane
import tornadofx.label
import tornadofx.row
import tornadofx.textfield

class SettingsVBoxBuilder(private val view: BasicSettingView) : (VBox) -> Unit {
    override fun invoke(vbox: VBox) {
            with(vbox) {
                gridpane {
                    row { equipmentModelRow(view) }
                    row { DeviceIdRow(view)(this) }
                    row { VersionRow(view)(this) }
                    row { BuzzRowBuilder(view)(this) }
                    row {
                        label(view.messages.format("reader_time_title", ":"))
                        textfield {
                            // MyTimeConverter renders the bound Date with timeFmt; text it cannot
                            // parse becomes the current time.
                            bind(view.settings.time, converter = MyTimeConverter())
                            promptText = "固件时间"
                            isMouseTransparent = true
                            focusTraversableProperty().set(false)
                        }
                        button(view.messages["get"]) {
                            TimeGetButtonBuilder(view)(this)
                        }
                        button(view.messages["set"]) {
                            action {
                                // Only the time field is validated; if it fails, the action
                                // returns before any device call.
                                if (!view.settings.validate(fields = *arrayOf(view.settings.time)))
                                    return@action

                                // setTime runs in a runAsync background task, receiving the time
                                // value and a TimeSetCallback built from the view.
                                view.runAsync {
                                    view.readerController.setTime(view.settings.time.value, TimeSetCallback(view))
                                }
                            }
                        }
                    }
                }

            }
    }
}

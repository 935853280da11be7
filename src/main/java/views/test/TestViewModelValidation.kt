/*
 * Builds a test screen whose four text fields edit properties of the shared SettingsModel, each
 * with a validator that returns an error message or null. The buttons at the bottom report the
 * model's validity or run validation for all fields or for the mac field alone, and show the
 * outcome in an info notification.
 */
package views.test

import models.SettingsModel
import tornadofx.*
import util.simpleInfoNotification

class TestViewModelValidation : View("My View") {

    /**
     * find() takes the SettingsModel from the TornadoFX scope instead of creating one, so this
     * view edits the same model instance as other views in that scope.
     */
    val vm: SettingsModel = find()

    override val root = borderpane {
        prefHeight = 400.0
        prefWidth = 400.0

        center {
            gridpane {
                row {
                    label("ip:")
                    textfield(vm.ip) {
                        validator {
                            // Null and empty text are both rejected, and a single character such
                            // as "a" fails while "ab" passes.
                            if (it.isNullOrEmpty() || it.length < 2) {
                                error("length must be >= 2")
                            } else {
                                null
                            }
                        }
                    }
                }
                row {
                    label("mac:")
                    textfield(vm.mac) {
                        validator {
                            if (it.isNullOrEmpty() || it.length < 2) {
                                error("length must be >= 2")
                            } else {
                                null
                            }
                        }
                    }
                }
                row {
                    label("port:")
                    textfield(vm.port) {

                        // This listener is added once, when the field is built, and prints each
                        // new port value whether or not it is valid.
                        vm.port.onChange { println("port: $it") }

                        validator {
                            try {
                                // Null text skips parsing and counts as valid, "80" passes, and
                                // "8a" throws so the catch returns the error.
                                it?.let { Integer.parseInt(it) }
                                return@validator null
                            } catch (throwable: Throwable) {
                                return@validator error("not a valid int")
                            }
                        }
                    }
                }
                row {
                    label("time:")
                    textfield {
                        // The text is bound after the field is created here, while the other rows
                        // pass the property straight to textfield.
                        bind(vm.time)
                        validator {
                            println("${it.toString()}")
                            // More than four characters are required, so "12:3" fails and "12:30"
                            // passes.
                            if (it.isNullOrEmpty() || it.length <= 4) {
                                error("not good time format")
                            } else {
                                null
                            }
                        }
                    }
                }
                row {
                    hbox {
                        gridpaneConstraints { columnSpan = 2 }
                        spacing = 4.0
                        button("get valid") {
                            action {
                                simpleInfoNotification("is valid: ${vm.isValid}")
                            }
                        }
                        button("force valid") {
                            action {
                                val result = vm.validate()
                                simpleInfoNotification("force valid result: $result")
                            }
                        }
                        button("force valid mac") {
                            action {
                                // Only the mac field's validator runs here, so errors in the other
                                // fields do not change this result.
                                val result = vm.validate(fields = *arrayOf(vm.mac))
                                simpleInfoNotification("force valid mac result: $result")
                            }
                        }
                    }
                }
            }
        }
    }
}

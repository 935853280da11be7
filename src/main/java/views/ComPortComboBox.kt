/*
 * Builds the RS-485 serial port combo box from serialPortController.ports, bound to
 * deviceViewModel.rs485Com.
 */
package views

import tornadofx.Field
import tornadofx.bind
import tornadofx.combobox
import tornadofx.onChange

// 485串口
fun ConnectPane.comPortComboBox(field: Field) =
        field.combobox(values = serialPortController.ports) {
            bind(deviceViewModel.rs485Com)
            // Pressing the closed box refreshes the port list before the popup opens.
            armedProperty().onChange {
                if (!isShowing && it) {
                    serialPortController.listPorts()
                }
            }
        }

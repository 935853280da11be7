/*
 * Binds the serial-port combo box to rs232Com and hooks ComPortRefresher to the armed state, so
 * pressing the box enumerates the system ports again.
 */
package views

import javafx.scene.control.ComboBox
import tornadofx.bind
import tornadofx.onChange

class ComPortComboBoxConfig(private val connectPane: ConnectPane) :(ComboBox<String>) -> Unit{
    override fun invoke(comboBox: ComboBox<String>) {
        with(connectPane) {
            comboBox.bind(deviceViewModel.rs232Com)

            comboBox.armedProperty()
                .onChange(ComPortRefresher(comboBox,connectPane))//每次点击都枚举系统串口
        }
    }
}

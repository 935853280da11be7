package views

import javafx.scene.control.TitledPane
import tornadofx.booleanBinding
import tornadofx.form

class ConnectFold(private val connectPane: ConnectPane) :(TitledPane) -> Unit{
    override fun invoke(fold: TitledPane) {
        // Re-evaluated when connectType or connected changes; ConnectEnabledCondition decides whether
        // the whole pane is disabled.
        fold.disableProperty().bind(booleanBinding(connectPane.deviceViewModel.connectType, connectPane.deviceViewModel.connected,op=ConnectEnabledCondition(connectPane)))
        fold.form(op = ConnectForm(connectPane))
    }
}

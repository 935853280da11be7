package views

import javafx.scene.control.TitledPane
import tornadofx.booleanBinding
import tornadofx.form

class ConnectFold(private val connectPane: ConnectPane) :(TitledPane) -> Unit{
    override fun invoke(fold: TitledPane) {
        // Re-evaluated when connectType or connected changes; FoldDisableBinding decides whether
        // the whole pane is disabled.
        fold.disableProperty().bind(connectPane.deviceViewModel.connectType.booleanBinding(connectPane.deviceViewModel.connected,op=FoldDisableBinding(connectPane)))
        fold.form(op = ConnectForm(connectPane))
    }
}

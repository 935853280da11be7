package views

import javafx.scene.control.TitledPane
import tornadofx.booleanBinding
import tornadofx.form

class Rs232Fold(private val connectPane: ConnectPane) :(TitledPane) -> Unit{
    override fun invoke(fold: TitledPane) {
        // Re-evaluated when connectType or connected changes; Rs232FoldDisableBinding decides whether
        // the whole pane is disabled.
        fold.disableProperty().bind(booleanBinding(connectPane.deviceViewModel.connectType, connectPane.deviceViewModel.connected,op=Rs232FoldDisableBinding(connectPane)))
        fold.form(op = ConnectForm(connectPane))
    }
}

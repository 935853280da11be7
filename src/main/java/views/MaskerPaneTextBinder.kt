/*
 * Callback that ties a MaskerPane's text to the main view's progress message.
 */
package views

import org.controlsfx.control.MaskerPane

class MaskerPaneTextBinder(private val mainView: MainView) : (MaskerPane) -> Unit {
    override fun invoke(maskerPane: MaskerPane) {
        // Once bound, the text follows progressMessage, and setting the text directly throws.
        maskerPane.textProperty().bind(mainView.progressMessage)
    }
}

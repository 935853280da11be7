/*
 * Collects the communication setting panels into one flow pane, and hides the network and MAC
 * panels while the reader controller's superNetIFSettings reports available.
 */
package views.settings

import controllers.ReaderController
import javafx.scene.layout.FlowPane
import tornadofx.View
import tornadofx.flowpane
import tornadofx.removeWhen

class CommunicateSettingView : View() {
    val readerController: ReaderController by inject()

    override val root: FlowPane = flowpane {
        add<NetworkSettingView> {
            // removeWhen tracks this observable flag, so the panel leaves the pane while it is
            // true and returns when it turns false.
            root.removeWhen { readerController.superNetIFSettings.available }
        }
        add<MacSettingView> {
            root.removeWhen { readerController.superNetIFSettings.available }
        }
        add<SerialPortSettingView>()
        add<WifiSetting>()
        add<G4Setting>()
        add<SuperNetIFSetting>()
    }
}

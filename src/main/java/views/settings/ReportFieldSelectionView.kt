/*
 * Shows a non-collapsible titled panel where the user picks which fields reader reports include.
 * The checkbox row writes each choice into the injected settings model. The TID and USER choices
 * are also mirrored into selectTID and selectUSER, which stay false until their boxes bind them.
 */
package views.settings

import controllers.ReaderController
import models.SettingsModel
import javafx.beans.property.SimpleBooleanProperty
import javafx.scene.control.TitledPane
import tornadofx.View
import tornadofx.checkbox
import tornadofx.get
import tornadofx.gridpane
import tornadofx.gridpaneColumnConstraints
import tornadofx.hbox
import tornadofx.row
import tornadofx.titledpane
import tornadofx.vbox

class ReportFieldSelectionView : View() {
    /**
     * Once the TID box binds this flag, setting it directly throws, so only read it.
     */
    internal val selectTID = SimpleBooleanProperty(false)
    internal val selectUSER = SimpleBooleanProperty(false)
    internal val readerController: ReaderController by inject()
    internal val settings: SettingsModel by inject()

    init {
        title = messages["report_fields_selection_title"]
    }


    override val root: TitledPane = titledpane(messages["report_fields_selection_title"], collapsible = false) {
        gridpane {
            row {
                // The rows get this view so their boxes can reach the settings model and bind
                // selectTID and selectUSER.
                vbox(op = ReportFieldRows(this@ReportFieldSelectionView))
            }
            // Runs extra grid setup on this grid pane after the checkbox row is added.
            ReportFieldSelectionViewGridBuilder(this@ReportFieldSelectionView)(this)
        }
    }
}

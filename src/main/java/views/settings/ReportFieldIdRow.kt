/*
 * Fills an HBox with one ID checkbox bound to the view's report-field setting and seven checkboxes
 * labelled 保留 with no bound property. Each box gets a configurator that hides it while its text is
 * 保留, so only the ID box shows.
 */
package views.settings

import javafx.scene.layout.HBox
import tornadofx.checkbox

class ReportFieldIdRow(
    private val view: ReportFieldSelectionView
) : (HBox) -> Unit {
    override fun invoke(hbox: HBox) {
        // This box shares its configurator with the next one, but its text is "ID", so it stays
        // visible and keeps its layout space.
        hbox.checkbox(
            "ID",
            view.settings.reportFieldSettingModel.reportFiledIDEnable,
            ReportFieldSelectionViewRootHbox3Checkbox2
        )
        // Passing null leaves the box unbound, and its configurator hides it at once.
        hbox.checkbox(
            "保留",
            null,
            ReportFieldSelectionViewRootHbox3Checkbox2
        )
        hbox.checkbox(
            "保留",
            null,
            ReportFieldSelectionViewRootHbox3Checkbox3
        )
        hbox.checkbox(
            "保留",
            null,
            ReportFieldSelectionViewRootHbox3Checkbox4
        )
        hbox.checkbox(
            "保留",
            null,
            ReportFieldSelectionViewRootHbox3Checkbox5
        )
        hbox.checkbox(
            "保留",
            null,
            ReportFieldSelectionViewRootHbox3Checkbox6
        )
        hbox.checkbox(
            "保留",
            null,
            ReportFieldSelectionViewRootHbox3Checkbox7
        )
        hbox.checkbox(
            "保留",
            null,
            ReportFieldSelectionViewRootHbox3Checkbox8
        )
    }
}

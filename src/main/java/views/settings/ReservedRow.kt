/*
 * Builds a hidden row of placeholder checkboxes: six set up by named setup functions, then two
 * that remove themselves at once.
 */
package views.settings

import javafx.scene.layout.HBox
import tornadofx.checkbox
import tornadofx.removeWhen
import tornadofx.runLater

val ReservedRow = fun(hbox: HBox) {
    // the whole row stays hidden and takes no layout space
    runLater {
        hbox.isManaged = false
        hbox.isVisible = false
    }

    hbox.checkbox("保留", op = ReportFieldSelectionViewRootHbox4Checkbox2)
    hbox.checkbox("保留", op = ReportFieldSelectionViewRootHbox4Checkbox3)
    hbox.checkbox("保留", op = ReportFieldSelectionViewRootHbox4Checkbox4)
    hbox.checkbox("保留", op = ReportFieldSelectionViewRootHbox4Checkbox5)
    hbox.checkbox("保留", op = ReportFieldSelectionViewRootHbox4Checkbox6)
    hbox.checkbox("保留", op = ReportFieldSelectionViewRootHbox4Checkbox7)
    hbox.checkbox("保留") {
        // The text equals the label, so removeWhen's condition holds from the start and the
        // checkbox leaves the row.
        removeWhen(textProperty().isEqualTo("保留"))
    }
    hbox.checkbox("保留") {
        removeWhen(textProperty().isEqualTo("保留"))
    }
}

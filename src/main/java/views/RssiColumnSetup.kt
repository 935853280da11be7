/*
 * Prepares the numeric column by binding its visibility to a settings flag, setting a 60-pixel
 * minimum width, and installing RssiCellFormat.
 */
package views

import javafx.scene.control.TableColumn
import models.AutoOutputItem
import tornadofx.cellFormat

class RssiColumnSetup(private val inventoryView: InventoryView) :(TableColumn<AutoOutputItem, Number>) ->Unit {

        override fun invoke(column: TableColumn<AutoOutputItem, Number>) {
            val fieldEnabled = inventoryView.settings.reportFieldSettingModel.reportFieldRSSIEnable
            // The binding runs both ways, so visibility changes on the column flow back into the
            // flag.
            column.visibleProperty().bindBidirectional(fieldEnabled)
            column.minWidth=60.0
            column.cellFormat(formatter = RssiCellFormat)

        }
    }

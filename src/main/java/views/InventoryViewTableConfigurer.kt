package views

import javafx.scene.control.TableView
import javafx.scene.layout.Priority
import models.AutoOutputItem
import tornadofx.column
import tornadofx.format
import tornadofx.get
import tornadofx.onChange
import tornadofx.readonlyColumn
import tornadofx.vgrow
import util.lineNumberColumn

/**
 * Builds the inventory table when invoked on a TableView; the columns appear in the order they are
 * added below.
 */
private class InventoryViewTableConfigurer(val inventoryView: InventoryView) : (TableView<AutoOutputItem>) -> Unit {

    override fun invoke(tableView: TableView<AutoOutputItem>) {
        with(tableView) {
            vgrow = Priority.ALWAYS

            // Only a true value picks the distinct list; false or null shows every output row.
            items = when (inventoryView.settings.tagShowOnce.value) {
                true -> inventoryView.readerController.distinctAutoData
                else -> inventoryView.readerController.autoOutputData
            }

            // This choice is made once, so later toggles of tagShowOnce are left to this listener.
            inventoryView.settings.tagShowOnce.onChange(TagShowOnceListener(tableView, inventoryView))

            lineNumberColumn("#", LineNumberColumnConfig)

            readonlyColumn("EPC", AutoOutputItem::epc, EpcColumnConfig(inventoryView))

            column(inventoryView.messages["read_count"], AutoOutputItem::readCount, ReadCountColumnConfig(inventoryView))

            readonlyColumn("TID", AutoOutputItem::tid, TidColumnConfig(inventoryView))

            readonlyColumn("USER", AutoOutputItem::user, UserColumnConfig(inventoryView))

            column("RSSI", AutoOutputItem::rssi, RssiColumnConfig(inventoryView))

            column(inventoryView.messages["time"], AutoOutputItem::time, TimeColumnConfig(inventoryView))

            readonlyColumn(inventoryView.messages["tag_type"], AutoOutputItem::tagType, TagTypeColumnConfig(inventoryView))

            readonlyColumn("IP", AutoOutputItem::ip, IpColumnConfig(inventoryView))

            readonlyColumn(inventoryView.messages.format("antenna_seq", ""), AutoOutputItem::antennaSeq, AntennaSeqColumnConfig(inventoryView))

            readonlyColumn("ID", AutoOutputItem::id, IdColumnConfig(inventoryView))

            // The five custom titles share one message and differ only by the appended index 0 to
            // 4, matching customDefine0 to customDefine4.
            readonlyColumn(inventoryView.messages["custom_define"] + "0", AutoOutputItem::customDefine0, CustomDefine0ColumnConfig(inventoryView))

            readonlyColumn(inventoryView.messages["custom_define"] + "1", AutoOutputItem::customDefine1, CustomDefine1ColumnConfig(inventoryView))

            readonlyColumn(inventoryView.messages["custom_define"] + "2", AutoOutputItem::customDefine2, CustomDefine2ColumnConfig(inventoryView))

            readonlyColumn(inventoryView.messages["custom_define"] + "3", AutoOutputItem::customDefine3, CustomDefine3ColumnConfig(inventoryView))

            readonlyColumn(inventoryView.messages["custom_define"] + "4", AutoOutputItem::customDefine4, CustomDefine4ColumnConfig(inventoryView))
        }
    }
}

/*
 * Sets up the inventory table so that it grows vertically. Depending on a setting, it shows either
 * every auto-output record or only the distinct ones. It adds a line-number column plus one column
 * per record field. Each column gets its own setup object built from the view, and some column
 * titles come from the view's localized messages.
 */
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

class InventoryViewTableConfigurer(val inventoryView: InventoryView) : (TableView<AutoOutputItem>) -> Unit {

    override fun invoke(tableView: TableView<AutoOutputItem>) {
        with(tableView) {
            vgrow = Priority.ALWAYS

            // The list is picked here only once, at configuration time: a true tagShowOnce gives
            // the distinct data, while false or any other value falls back to all records.
            items = when (inventoryView.settings.tagShowOnce.value) {
                true -> inventoryView.readerController.distinctAutoData
                else -> inventoryView.readerController.autoOutputData
            }

            // Later changes of tagShowOnce are handled by this listener, which receives both the
            // table and the view.
            inventoryView.settings.tagShowOnce.onChange(TagShowOnceListener(tableView, inventoryView))

            lineNumberColumn("#", LineNumberColumnSetup)

            column("EPC", AutoOutputItem::EPCProperty, EpcColumnSetup(inventoryView))

            column(inventoryView.messages["read_count"], AutoOutputItem::readCountProperty, TagShowOnceColumnSetup(inventoryView))

            column("TID", AutoOutputItem::TIDProperty, TidColumnSetup(inventoryView))

            column("USER", AutoOutputItem::USERProperty, UserColumnSetup(inventoryView))

            column("RSSI", AutoOutputItem::RSSIProperty, RssiColumnSetup(inventoryView))

            column(inventoryView.messages["time"], AutoOutputItem::TSProperty, TsColumnSetup(inventoryView))

            readonlyColumn(inventoryView.messages["tag_type"], AutoOutputItem::TagType, TagTypeColumnSetup(inventoryView))

            readonlyColumn("IP", AutoOutputItem::IPProperty, IpColumnSetup(inventoryView))

            // The antenna title is formatted with an empty argument, so that slot of the message
            // text stays blank.
            readonlyColumn(inventoryView.messages.format("antenna_seq", ""), AutoOutputItem::AntProperty, AntColumnSetup(inventoryView))

            readonlyColumn("ID", AutoOutputItem::IDProperty, IdColumnSetup(inventoryView))

            // The custom columns share one message key and are told apart by a numeric suffix from
            // 0 to 4.
            readonlyColumn(inventoryView.messages["custom_define"] + "0", AutoOutputItem::Custom0Property, UserDefine0ColumnSetup(inventoryView))

            readonlyColumn(inventoryView.messages["custom_define"] + "1", AutoOutputItem::Custom1Property, UserDefine1ColumnSetup(inventoryView))

            readonlyColumn(inventoryView.messages["custom_define"] + "2", AutoOutputItem::Custom2Property, UserDefine2ColumnSetup(inventoryView))

            readonlyColumn(inventoryView.messages["custom_define"] + "3", AutoOutputItem::Custom3Property, UserDefine3ColumnSetup(inventoryView))

            readonlyColumn(inventoryView.messages["custom_define"] + "4", AutoOutputItem::Custom4Property, UserDefine4ColumnSetup(inventoryView))
        }
    }
}

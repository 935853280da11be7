/*
 * Fills a horizontal row with one checkbox per report field, and each box is bound both ways to
 * its boolean in the settings model's report-field section. The TID and USER boxes are built with
 * the view, so they can also drive its selectTID and selectUSER flags. The other boxes get only
 * the hide-on-fixed-label rule.
 */
package views.settings

import javafx.scene.layout.HBox
import tornadofx.checkbox
import tornadofx.format
import tornadofx.get

class ReportFieldRow(private val view: ReportFieldSelectionView) : (HBox) -> Unit {
    /**
     * Boxes are added left to right in this order. The time, tag type and antenna labels come from
     * the view's message bundle, and the antenna label is formatted with an empty argument.
     */
    override fun invoke(row: HBox) {

        //EPC
        row.checkbox("EPC", view.settings.reportFieldSettingModel.reportFiledEpcEnable, EpcCheckBox)
        //TID
        row.checkbox("TID", view.settings.reportFieldSettingModel.reportFiledTIDEnable, TidCheckBox(view))
        //USER
        row.checkbox("USER", view.settings.reportFieldSettingModel.reportFieldUSEREnable, UserCheckBox(view))
        //RSSI
        row.checkbox("RSSI", view.settings.reportFieldSettingModel.reportFieldRSSIEnable, RssiCheckBox)
        //TS
        row.checkbox(view.messages["time"], view.settings.reportFieldSettingModel.reportFiledTSEnable, TimeCheckBox)
        //TagType
        row.checkbox(view.messages["tag_type"], view.settings.reportFieldSettingModel.reportFiledTagTypeEnable, TagTypeCheckBox)
        //IP
        row.checkbox("IP", view.settings.reportFieldSettingModel.reportFiledIPEnable, IpCheckBox)
        //Ant
        row.checkbox(view.messages.format("antenna_seq", ""), view.settings.reportFieldSettingModel.reportFiledAntEnable, AntennaCheckBox)
    }
}

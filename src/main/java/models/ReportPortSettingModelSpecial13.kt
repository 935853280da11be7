package models

import javafx.beans.property.Property
import javafx.beans.property.SimpleBooleanProperty
import kotlin.reflect.KProperty1
import tornadofx.ItemViewModel

/**
 * Reads the bound property from the model's current item, or null when there is no item.
 */
class ReportPortSettingModelSpecial13(
    private val model: ItemViewModel<ReportPortSetting>,
    private val property: KProperty1<ReportPortSetting, SimpleBooleanProperty>
) : () -> Property<Boolean>? {
    /**
     * With no current item this yields null instead of throwing; otherwise it reads the given
     * property from that item.
     */
    override fun invoke() = (model.item?.let { property.get(it) })
}

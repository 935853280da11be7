/*
 * Exposes a TriggerCondition's count and status as TornadoFX view-model properties for form
 * binding.
 */
package models

import javafx.beans.property.ListProperty
import javafx.beans.property.SimpleIntegerProperty
import tornadofx.ItemViewModel

class TriggerConditionModel : ItemViewModel<TriggerCondition>() {
    /**
     * Edits stay buffered here until commit writes them back to the wrapped item.
     */
    val count: SimpleIntegerProperty    = bind(TriggerCondition::countProperty)
    val status: ListProperty<TriggerCondition.Condition>  = bind(TriggerCondition::statusProperty)
}

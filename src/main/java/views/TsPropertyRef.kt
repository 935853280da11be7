/*
 * Indexing operator that returns an item's TSProperty, written as TsPropertyRef[item].
 */
package views

import models.AutoOutputItem

object TsPropertyRef {
    operator fun get(item: AutoOutputItem)=item.TSProperty
}

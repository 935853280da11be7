/*
 * Indexing operator that returns an item's AntProperty, written as AntPropertyRef[item].
 */
package views

import models.AutoOutputItem

object AntPropertyRef {
    operator fun get(item: AutoOutputItem)=item.AntProperty
}

/*
 * Indexing operator that returns an item's IDProperty, written as IdPropertyRef[item].
 */
package views

import models.AutoOutputItem

object IdPropertyRef{
    operator fun get(item: AutoOutputItem)=item.IDProperty
}

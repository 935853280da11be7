/*
 * Indexing operator that returns an item's Custom0Property, written as Custom0PropertyRef[item].
 */
package views

import models.AutoOutputItem

object Custom0PropertyRef{
    operator fun get(item: AutoOutputItem)=item.Custom0Property
}

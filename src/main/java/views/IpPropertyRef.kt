/*
 * Indexing operator that returns an item's IPProperty, written as IpPropertyRef[item].
 */
package views

import models.AutoOutputItem

object IpPropertyRef {
    operator fun get(item: AutoOutputItem)=item.IPProperty
}

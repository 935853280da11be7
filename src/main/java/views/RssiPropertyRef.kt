/*
 * Indexing operator that returns an item's RSSIProperty, written as RssiPropertyRef[item].
 */
package views

import models.AutoOutputItem

object RssiPropertyRef {
    operator fun get(item: AutoOutputItem)=item.RSSIProperty
}

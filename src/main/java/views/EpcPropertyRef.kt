/*
 * Gives bracket get and set access to an item's EPC; get throws when EPC is null.
 */
package views

import models.AutoOutputItem

object EpcPropertyRef {
    operator fun get(item: AutoOutputItem): String {
        return item.EPC!!;
    }
    operator fun set(item: AutoOutputItem, value: String) {
        item.EPC = value
    }
}

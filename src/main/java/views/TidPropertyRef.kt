/*
 * Gives bracket get and set access to an item's TID; get throws when TID is null.
 */
package views

import models.AutoOutputItem

object TidPropertyRef {

    operator fun get(item: AutoOutputItem): String {
        return item.TID!!;
    }
    operator fun set(item: AutoOutputItem, value: String) {
        item.TID = value
    }
}

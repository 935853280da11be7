/*
 * Gives bracket get and set access to an item's USER; get throws when USER is null.
 */
package views

import models.AutoOutputItem

object UserPropertyRef {
    operator fun get(item: AutoOutputItem): String {
        return item.USER!!;
    }
    operator fun set(item: AutoOutputItem, value: String) {
        item.USER = value
    }
}

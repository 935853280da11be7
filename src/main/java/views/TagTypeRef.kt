/*
 * Indexed get and set for an item's TagType integer, for example TagTypeRef[item] = 2.
 */
package views

import models.AutoOutputItem

object TagTypeRef {
    operator fun get(item: AutoOutputItem):Int{
        return item.TagType
    }
    operator fun set(item: AutoOutputItem,value: Int) {
        item.TagType=value
    }
}

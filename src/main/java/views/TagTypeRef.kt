package views

import models.AutoOutputItem

object TagTypeRef {
    /**
     * Get and set operators allow TagTypeRef[item] reads and TagTypeRef[item] = n writes.
     */
    operator fun get(r: AutoOutputItem):Int{
        return r.TagType
    }
    operator fun set(r: AutoOutputItem,value: Int) {
        r.TagType=value
    }
}

/*
 * Wraps a Filter for TornadoFX forms; bound properties hold edits until commit writes them back.
 */
package models

import tornadofx.ItemViewModel

class FilterModel : ItemViewModel<Filter>() {
    val enable = bind(Filter::enableProperty)
    val addr = bind(Filter::addrProperty)
    val len = bind(Filter::lenProperty)
    val data = bind(Filter::dataProperty)
}

/*
 * Builds a menu bar of identical menus and prints how many milliseconds building them took, timed
 * from the start of the root VBox builder to the end of the menu loop.
 */
package views.test

import tornadofx.View
import tornadofx.item
import tornadofx.menu
import tornadofx.menubar
import tornadofx.vbox

class TestTornadofx : View() {
    override val root = vbox {
        val start = System.currentTimeMillis()
        menubar {


            var i = 0

            do {

                // Incremented before the check, so the loop runs for i = 1 to 5, giving five menus
                // of fourteen items each.
                i++

                menu("11111") {

                    item("111111")
                    item("111111")
                    item("111111")
                    item("111111")
                    item("111111")
                    item("111111")
                    item("111111")
                    item("111111")
                    item("111111")
                    item("111111")
                    item("111111")
                    item("111111")
                    item("111111")
                    item("111111")

                }
            } while (i <=4)

            println("cost: "+(System.currentTimeMillis() - start))


        }

    }
}

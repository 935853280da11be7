/*
 * Builds a form that edits x, y and z of an injected Entity1Model, plus the aProperty of the
 * Entity2 held in its a property. Buttons commit or roll back single properties, and listeners on
 * x and y print each new value with its dirty state.
 */
package views

import javafx.scene.layout.VBox
import tornadofx.*

class Entity1View : View() {
    // Injected from this view's scope, so views in the same scope share one model instance.
    val t: Entity1Model by inject(scope)

    override val root = vbox {
        textfield(t.x) {
        }
        textfield(t.y) {

        }
        textfield(t.z) {

        }
        // t.a must hold an Entity2 when the root is built, or this cast throws.
        textfield((t.a.value as Entity2).aProperty) {

        }

        t.x.onChange {
            println("x:${it} isDirty: ${t.isDirty(t.x)}")
        }
        t.y.onChange {
            println("y:${it} isDirty: ${t.isDirty(t.y)}")
        }

        hbox {
            button("commit x"){
                action {
                    t.commit(t.x)
                    // Printed after the commit, so it shows x's dirty state once committed.
                    println("x:${t.x} isDirty: ${t.isDirty(t.x)}")
                }
            }
            button("commit y"){
                action {
                    t.commit(t.y)
                    println("y:${t.y} isDirty: ${t.isDirty(t.y)}")
                }
            }
            button("rollback x"){
                action {
                    t.rollback(t.x)
                }
            }
            button("rollback y"){
                action {
                    t.rollback(t.y)
                }
            }
            button("rollback y bg"){
                action {
                    // rollback performed off the UI thread
                    runAsync  {
                        t.rollback(t.y)
                    }
                }
            }
            button("多属性"){
                action {
                    // One call commits x and y together, then only z is rolled back.
                    t.commit(t.x,t.y)
                    t.rollback(t.z)
                }
            }

        }
    }
}

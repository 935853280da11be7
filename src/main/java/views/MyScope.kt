/*
 * Scope subclass that carries one fixed string value.
 */
package views

import tornadofx.Scope

class MyScope(val value: String) : Scope()

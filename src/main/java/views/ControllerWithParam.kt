/*
 * A TornadoFX controller that carries one integer fixed at construction.
 */
package views

import tornadofx.Controller

class ControllerWithParam(val int: Int) : Controller()

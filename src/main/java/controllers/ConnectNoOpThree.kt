/*
 * Three-argument connect callback that ignores success, value and message entirely.
 */
package controllers

object ConnectNoOpThree : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {

    }
}

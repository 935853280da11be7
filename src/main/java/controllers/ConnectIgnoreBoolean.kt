/*
 * Callback taking a success flag that does nothing with it.
 */
package controllers

object ConnectIgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {

    }
}

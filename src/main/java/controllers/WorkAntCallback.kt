/*
 * Reader result callback that ignores the success flag, the value and the message.
 */
package controllers

object WorkAntCallback : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {}
}

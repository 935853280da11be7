/*
 * Reader result callback that ignores all its arguments and only invokes WorkModeDone.
 */
package controllers

object WorkModeIgnore : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) = WorkModeDone()
}

/*
 * Adapts a three-argument reader result to a success-only callback, dropping the value and the
 * message.
 */
package controllers

class StartAutoCallback(private val callback: (Boolean) -> Unit)
    : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        when (success) {
            true -> callback(true)
            false -> callback(false)
        }
    }
}

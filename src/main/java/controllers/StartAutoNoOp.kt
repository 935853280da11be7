/*
 * Success-flag callback whose invoke ignores the flag and does nothing.
 */
package controllers

object StartAutoNoOp : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}

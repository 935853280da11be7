/*
 * Success-flag callback whose invoke ignores the flag and does nothing.
 */
package controllers

object ListenCurrentDataNoOp : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}

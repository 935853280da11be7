/*
 * Zero-argument action whose invoke does nothing; WorkModeIgnore calls it.
 */
package controllers

object WorkModeDone : () -> Unit {
    override fun invoke() {}
}

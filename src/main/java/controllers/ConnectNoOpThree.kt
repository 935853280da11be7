package controllers

/**
 * Accepts a Boolean, a Void? and a String, and ignores all three.
 */
object ConnectNoOpThree : (Boolean, Void?, String) -> Unit {
    override fun invoke(p1: Boolean, p2: Void?, p3: String) {

    }
}

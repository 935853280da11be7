package controllers

object WorkModeIgnore : (Boolean, Void?, String) -> Unit {
    /**
     * Invokes the WorkModeDone object, which does nothing; success and message are discarded.
     */
    override fun invoke(p1: Boolean, p2: Void?, p3: String) = WorkModeDone()
}

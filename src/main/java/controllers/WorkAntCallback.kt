package controllers

object WorkAntCallback : (Boolean, Void?, String) -> Unit {
    /**
     * Ignores the reader's result, whether the call succeeded or failed.
     */
    override fun invoke(p1: Boolean, p2: Void?, p3: String) {}
}

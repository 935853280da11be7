package controllers

class StartAutoCallback(private val callback: (Boolean) -> Unit)
    : (Boolean, Void?, String) -> Unit {
    override fun invoke(p1: Boolean, p2: Void?, p3: String) {
        // Forwards only the success flag; the Void argument and message are dropped.
        when (p1) {
            true -> callback(true)
            false -> callback(false)
        }
    }
}

package controllers

// Result of the work mode query is ignored
internal object InitWorkModeTaskCallback : Function3<Boolean, Void?, String, Unit> {
    /**
     * Failure is ignored too; no progress or error is recorded.
     */
    override fun invoke(success: Boolean, result: Void?, message: String) {
    }
}

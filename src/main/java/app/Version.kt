package app

/** Build version */
const val appVersion = "v0.40.01-4-g619fba7"

/** Build Time */
const val generateTime = "2021-09-13 16:16:37"

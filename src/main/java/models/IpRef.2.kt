package models

/**
 * Unbound reference; the Settings receiver is passed at the point of use.
 */
internal val ipRef = Settings::ipProperty

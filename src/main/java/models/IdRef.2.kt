package models

/**
 * Unbound reference; it captures no Settings instance at declaration.
 */
internal val idRef = Settings::idProperty

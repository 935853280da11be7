package models

/**
 * Unbound reference, so it holds no Settings state of its own.
 */
internal val equipmentModeRef = Settings::equipmentModeProperty

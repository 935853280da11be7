/*
 * Holds a module-wide unbound reference to Settings' isFastTIDEnabledProperty member.
 */
package models

internal val isFastTIDEnabledRef = Settings::isFastTIDEnabledProperty

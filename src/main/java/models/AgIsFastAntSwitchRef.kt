/*
 * Holds a module-wide unbound reference to Settings' agIsFastAntSwitchProperty member.
 */
package models

internal val agIsFastAntSwitchRef = Settings::agIsFastAntSwitchProperty

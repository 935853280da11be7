/*
 * Holds a module-wide unbound reference to Settings' agIsFastTIDUSERProperty member.
 */
package models

internal val agIsFastTIDUSERRef = Settings::agIsFastTIDUSERProperty

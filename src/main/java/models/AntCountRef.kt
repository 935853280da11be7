/*
 * Holds a module-wide unbound reference to Settings' antCountProperty member.
 */
package models

internal val antCountRef = Settings::antCountProperty

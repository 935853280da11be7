/*
 * Holds a module-wide unbound reference to Settings' heartbeatIntervalProperty member.
 */
package models

internal val heartbeatIntervalRef = Settings::heartbeatIntervalProperty

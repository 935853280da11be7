/*
 * Holds a module-wide unbound reference to Settings' heartbeatDataProperty member.
 */
package models

internal val heartbeatDataRef = Settings::heartbeatDataProperty

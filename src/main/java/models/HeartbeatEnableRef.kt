/*
 * Holds a module-wide unbound reference to Settings' heartbeatEnableProperty member.
 */
package models

internal val heartbeatEnableRef = Settings::heartbeatEnableProperty

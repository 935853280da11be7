/*
 * Holds a module-wide unbound reference to Settings' gatewayProperty member.
 */
package models

internal val gatewayRef = Settings::gatewayProperty

/*
 * Holds a module-wide unbound reference to Settings' rs485AddressProperty member.
 */
package models

internal val rs485AddressRef = Settings::rs485AddressProperty

/*
 * Holds a module-wide unbound reference to Settings' macProperty member.
 */
package models

internal val macRef = Settings::macProperty

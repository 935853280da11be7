/*
 * Holds a module-wide unbound reference to Settings' buzzStatusProperty member.
 */
package models

internal val buzzStatusRef = Settings::buzzStatusProperty

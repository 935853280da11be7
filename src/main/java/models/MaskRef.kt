/*
 * Holds a module-wide unbound reference to Settings' maskProperty member.
 */
package models

internal val maskRef = Settings::maskProperty

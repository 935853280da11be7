/*
 * Holds a module-wide unbound reference to Settings' portProperty member.
 */
package models

internal val portRef = Settings::portProperty

/*
 * Holds a module-wide unbound reference to Settings' reportNetIPProperty member.
 */
package models

internal val reportNetIPRef = Settings::reportNetIPProperty

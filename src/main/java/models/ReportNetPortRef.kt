/*
 * Holds a module-wide unbound reference to Settings' reportNetPortProperty member.
 */
package models

internal val reportNetPortRef = Settings::reportNetPortProperty

/*
 * Holds a module-wide unbound reference to Settings' reportNetProtocolProperty member.
 */
package models

internal val reportNetProtocolRef = Settings::reportNetProtocolProperty

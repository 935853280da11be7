/*
 * Holds a module-wide unbound reference to Settings' baudRs485Property member.
 */
package models

internal val baudRs485Ref = Settings::baudRs485Property

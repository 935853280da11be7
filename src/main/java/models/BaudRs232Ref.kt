/*
 * Holds a module-wide unbound reference to Settings' baudRs232Property member.
 */
package models

internal val baudRs232Ref = Settings::baudRs232Property

/*
 * Holds a module-wide unbound reference to Settings' freqSpaceProperty member.
 */
package models

internal val freqSpaceRef = Settings::freqSpaceProperty

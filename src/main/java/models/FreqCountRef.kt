/*
 * Holds a module-wide unbound reference to Settings' freqCountProperty member.
 */
package models

internal val freqCountRef = Settings::freqCountProperty

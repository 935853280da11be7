/*
 * Holds a module-wide unbound reference to Settings' endFreqSeqProperty member.
 */
package models

internal val endFreqSeqRef = Settings::endFreqSeqProperty

/*
 * Holds a module-wide unbound reference to Settings' freqSettingTypeProperty member.
 */
package models

internal val freqSettingTypeRef = Settings::freqSettingTypeProperty

/*
 * Refers to the modeProperty member of any WifiSettings instance.
 */
package models

val ModeProperty = WifiSettings::modeProperty

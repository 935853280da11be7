/*
 * Refers to the availableProperty member of any WifiSettings instance.
 */
package models

val AvailableProperty = WifiSettings::availableProperty

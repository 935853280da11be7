/*
 * Refers to the passwordProperty member of any WifiSettings instance.
 */
package models

val PasswordProperty = WifiSettings::passwordProperty

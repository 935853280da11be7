/*
 * Refers to the gwProperty member of any WifiSettings instance.
 */
package models

val GwProperty = WifiSettings::gwProperty

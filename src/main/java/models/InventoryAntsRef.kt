/*
 * Holds a module-wide unbound reference to Settings' inventoryAnts member.
 */
package models

internal val inventoryAntsRef = Settings::inventoryAnts

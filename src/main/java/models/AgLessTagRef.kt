/*
 * Holds a module-wide unbound reference to Settings' agLessTagProperty member.
 */
package models

internal val agLessTagRef = Settings::agLessTagProperty

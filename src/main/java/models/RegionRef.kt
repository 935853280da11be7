/*
 * Holds a module-wide unbound reference to Settings' regionProperty member.
 */
package models

internal val regionRef = Settings::regionProperty

/*
 * Keeps a reference to Device.typeInternalProperty, usable to read that property from any Device.
 */
package models

private val typeInternalRef = Device::typeInternalProperty

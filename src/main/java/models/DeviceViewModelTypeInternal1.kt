package models

/**
 * A reference to the property accessor; no device value is read here.
 */
private val deviceViewModelTypeInternal1 = Device::typeInternalProperty

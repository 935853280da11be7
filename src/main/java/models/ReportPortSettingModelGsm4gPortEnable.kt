/*
 * Exposes gsm4gPortEnableProperty as one shared KProperty1, so generic code can fetch that
 * SimpleBooleanProperty from any ReportPortSetting.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reference to [ReportPortSetting.gsm4gPortEnableProperty].
 */
internal object ReportPortSettingModelGsm4gPortEnable : PropertyReference1Impl(
    ReportPortSetting::class.java, "gsm4gPortEnableProperty",
    "getGsm4gPortEnableProperty()Ljavafx/beans/property/SimpleBooleanProperty;", 0
) {
    /**
     * A receiver of any other type fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReportPortSetting).gsm4gPortEnableProperty
    }
}

/*
 * Exposes wg26PortEnableProperty as one shared KProperty1, so generic code can fetch that
 * SimpleBooleanProperty from any ReportPortSetting.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reference to [ReportPortSetting.wg26PortEnableProperty].
 */
internal object ReportPortSettingModelWg26PortEnable : PropertyReference1Impl(
    ReportPortSetting::class.java, "wg26PortEnableProperty",
    "getWg26PortEnableProperty()Ljavafx/beans/property/SimpleBooleanProperty;", 0
) {
    /**
     * A receiver of any other type fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReportPortSetting).wg26PortEnableProperty
    }
}

/*
 * Exposes wifiPortEnableProperty as one shared KProperty1, so generic code can fetch that
 * SimpleBooleanProperty from any ReportPortSetting.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reference to [ReportPortSetting.wifiPortEnableProperty].
 */
internal object ReportPortSettingModelWifiPortEnable : PropertyReference1Impl(
    ReportPortSetting::class.java, "wifiPortEnableProperty",
    "getWifiPortEnableProperty()Ljavafx/beans/property/SimpleBooleanProperty;", 0
) {
    /**
     * A receiver of any other type fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReportPortSetting).wifiPortEnableProperty
    }
}

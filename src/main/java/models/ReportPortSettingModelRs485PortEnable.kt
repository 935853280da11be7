/*
 * Exposes rs485PortEnableProperty as one shared KProperty1, so generic code can fetch that
 * SimpleBooleanProperty from any ReportPortSetting.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reference to [ReportPortSetting.rs485PortEnableProperty].
 */
internal object ReportPortSettingModelRs485PortEnable : PropertyReference1Impl(
    ReportPortSetting::class.java, "rs485PortEnableProperty",
    "getRs485PortEnableProperty()Ljavafx/beans/property/SimpleBooleanProperty;", 0
) {
    /**
     * A receiver of any other type fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ReportPortSetting).rs485PortEnableProperty
    }
}

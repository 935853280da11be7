/*
 * Reflective reference yielding the integer property reportFiledTidLenProperty of its
 * ReportFieldSetting receiver; get throws ClassCastException for a receiver of another type.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object ReportFiledTidLenRef : PropertyReference1Impl(ReportFieldSetting::class.java, "reportFiledTidLenProperty",
        "getReportFiledTidLenProperty()Ljavafx/beans/property/SimpleIntegerProperty;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ReportFieldSetting).reportFiledTidLenProperty
}

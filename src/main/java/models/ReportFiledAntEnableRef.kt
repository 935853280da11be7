/*
 * Reference object whose get casts its receiver to ReportFieldSetting and hands back
 * reportFiledAntEnableProperty; any non-ReportFieldSetting receiver throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object ReportFiledAntEnableRef : PropertyReference1Impl(ReportFieldSetting::class.java, "reportFiledAntEnableProperty",
        "getReportFiledAntEnableProperty()Ljavafx/beans/property/SimpleBooleanProperty;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ReportFieldSetting).reportFiledAntEnableProperty
}

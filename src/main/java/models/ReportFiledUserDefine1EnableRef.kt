/*
 * Reflective reference whose get reads reportFiledUserDefine1EnableProperty after casting its
 * receiver to ReportFieldSetting, so a receiver of another type throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object ReportFiledUserDefine1EnableRef : PropertyReference1Impl(ReportFieldSetting::class.java, "reportFiledUserDefine1EnableProperty",
        "getReportFiledUserDefine1EnableProperty()Ljavafx/beans/property/SimpleBooleanProperty;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ReportFieldSetting).reportFiledUserDefine1EnableProperty
}

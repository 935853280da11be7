/*
 * Reflective reference resolving reportFiledUserDefine4EnableProperty on its receiver, which get
 * first casts to ReportFieldSetting, throwing ClassCastException for any other type.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object ReportFiledUserDefine4EnableRef : PropertyReference1Impl(ReportFieldSetting::class.java, "reportFiledUserDefine4EnableProperty",
        "getReportFiledUserDefine4EnableProperty()Ljavafx/beans/property/SimpleBooleanProperty;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ReportFieldSetting).reportFiledUserDefine4EnableProperty
}

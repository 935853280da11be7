/*
 * Property reference object whose get casts the receiver to ReportFieldSetting and returns its
 * outputFormatProperty; any other receiver type throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object OutputFormatRef : PropertyReference1Impl(ReportFieldSetting::class.java, "outputFormatProperty",
        "getOutputFormatProperty()Ljavafx/beans/property/SimpleObjectProperty;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ReportFieldSetting).outputFormatProperty
}

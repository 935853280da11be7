/*
 * Shared formatters: numbers print without grouping separators, and timestamps go to the second.
 */
package views

import java.text.NumberFormat
import java.text.SimpleDateFormat

val numberFormat = NumberFormat.getInstance().apply { isGroupingUsed = false }

val timeFmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

/*
 * Tests whether a string is a usable SimpleDateFormat pattern by formatting today's date with it.
 */
package controllers

import java.text.SimpleDateFormat
import java.util.Date

fun String.isValidDateFormat() = try {
    SimpleDateFormat(this).format(Date())
    true
} catch (ex: Throwable) {
    false
}

/*
 * Selects which icon and colour simpleNotification shows for a message.
 */
package util

enum class NotificationType {
    ok,fail,info
}

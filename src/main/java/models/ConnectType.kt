/*
 * Names the connection transports: TCP, UDP, RS-232 and RS-485 serial.
 */
package models

enum class ConnectType {
    tcp, udp, rs232, rs485
}

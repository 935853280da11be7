/*
 * Lists the two transport choices, TCP or UDP, held by G4Settings.mode.
 */
package models

enum class NetMode {
	tcp, udp
}

package models

/**
 * The error names the reader reports; errString maps each to the message of the same key.
 */
enum class vupError {
    NotConnected, ConnectFailed, Timeout, InvalidParam, NoTag, PasswordError, MemoryLocked, NotSupported
}

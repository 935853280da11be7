package controllers

/**
 * Kinds of operation carried by a DeviceOperationEvent.
 */
enum class DeviceOperationType {
    /** 断开连接 */
    Disconnect,

    /** 连接 */
    Connect,

    /** 选中 */
    Select,

    /** 跳转到设备Tab */
    ToTab,
}

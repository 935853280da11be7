/*
 * Supported baud constants map to integer rates, e.g. Baud38400 gives 38400; any other value
 * throws NotImplementedError.
 */
package views.settings

import com.rfid.reader.IReader.Baud

/**
 * 获取串口速度对应的数字形式
 * @receiver 串口速度
 * @return 数字形式
 */
fun Baud.num() = when (this) {
    Baud.Baud9600 -> 9600
    Baud.Baud19200 -> 19200
    Baud.Baud38400 -> 38400
    Baud.Baud57600 -> 57600
    Baud.Baud115200 -> 115200
    else -> TODO("error baud")
}

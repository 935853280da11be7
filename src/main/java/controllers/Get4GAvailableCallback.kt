/*
 * Stateless singleton callback for the 4G availability query; it takes the result, network
 * parameters and message and does nothing with them.
 */
package controllers

import com.rfid.reader.IReader

object Get4GAvailableCallback: (
    Boolean, IReader.GsmNetParam?, String
) -> Unit {
    override fun invoke(result: Boolean, gsmNetParam: IReader.GsmNetParam?, message: String) {
        // The result is intentionally ignored
    }
}

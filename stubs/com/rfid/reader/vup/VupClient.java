// Stands in for the reader's SDK and the reader (the SDK can't be had): device scan and UDP report listening.
package com.rfid.reader.vup;

import com.rfid.reader.IReader;
import java.util.function.Consumer;

public final class VupClient {
    private VupClient() { }

    /** One reader found by a scan. */
    public static final class DeviceInfo {
        public String id, ip, mode;
        public int port, addr485, ti;
        public IReader.Baud rs232Baud, rs485Baud;
    }

    public static void startDeviceScan(Consumer<DeviceInfo> callback) { }

    public static void stopDeviceScan() { }

    public static void startListenUdp(String ip, int port, Consumer<IReader.AutoModelResponseItem> callback) { }

    public static void stopListenUdp(String ip, int port) { }
}

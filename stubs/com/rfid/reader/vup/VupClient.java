// Stands in for the reader's SDK and the reader (the SDK can't be had): finding the reader, and receiving its UDP
// reports, in memory.
package com.rfid.reader.vup;

import static com.rfid.reader.vup.Reader.*;

import com.rfid.reader.IReader;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class VupClient {
    private static volatile Object scan;
    private static final Map<String, Object> udpListeners = new ConcurrentHashMap<>();

    private VupClient() { }

    /** The reader as a scan finds it. */
    public static final class DeviceInfo {
        public String id, ip, mode;
        public int port, addr485, ti;
        public IReader.Baud rs232Baud, rs485Baud;
    }

    /** Reports the reader, from its current settings, about once a second on a daemon thread until stopDeviceScan. */
    public static void startDeviceScan(Consumer<DeviceInfo> callback) {
        debug("startDeviceScan");
        Object token = new Object();
        scan = token;
        loop("device scan", 1000, () -> scan == token, () -> {
            DeviceInfo d = new DeviceInfo();
            d.id = R.id;
            d.ip = R.net.IP;
            d.port = R.net.Port;
            d.mode = R.name;
            d.addr485 = R.rs485Address;
            d.rs232Baud = R.baud.get(IReader.Port.RS232);
            d.rs485Baud = R.baud.get(IReader.Port.RS485);
            d.ti = R.typeCode;
            return List.of(d);
        }, callback);
    }

    public static void stopDeviceScan() {
        debug("stopDeviceScan");
        scan = null;
    }

    /** Receives the reader's AutoMode reports while its UDP report option is enabled and points at ip and port. */
    public static void startListenUdp(String ip, int port, Consumer<IReader.AutoModelResponseItem> callback) {
        debug("startListenUdp(" + ip + ", " + port + ")");
        String key = ip + ":" + port;
        Object token = new Object();
        udpListeners.put(key, token);
        loop("udp " + key, PERIOD_MS, () -> udpListeners.get(key) == token,
                () -> R.udp.enable && Objects.equals(R.udp.ip, ip) && R.udp.port == port ? R.report() : List.of(), callback);
    }

    public static void stopListenUdp(String ip, int port) {
        debug("stopListenUdp(" + ip + ", " + port + ")");
        udpListeners.remove(ip + ":" + port);
    }

    private static void debug(String call) { if (debugCalls) System.out.println("[reader] VupClient." + call); }
}

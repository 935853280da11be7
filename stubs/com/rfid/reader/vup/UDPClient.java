// Stands in for the reader's SDK and the reader (the SDK can't be had): the reader answers UDP at its network address and port.
package com.rfid.reader.vup;

import static com.rfid.reader.vup.Reader.R;

public class UDPClient extends Client {
    private final String ip;
    private final int port;

    public UDPClient(String ip, int port) { this.ip = ip; this.port = port; }

    @Override boolean reachable() { return R.net.IP.equals(ip) && R.net.Port == port; }
}

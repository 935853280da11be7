// Stands in for the reader's SDK and the reader (the SDK can't be had): the reader answers RS485 on its serial port at
// the RS485 baud and its RS485 address.
package com.rfid.reader.vup;

import static com.rfid.reader.vup.Reader.R;

import com.rfid.reader.IReader;

public class RS485Client extends Client {
    private final String com;
    private final IReader.Baud baud;
    private final int address;

    public RS485Client(String com, IReader.Baud baud, int address) { this.com = com; this.baud = baud; this.address = address; }

    @Override boolean reachable() {
        return R.serialPort.equals(com) && R.baud.get(IReader.Port.RS485) == baud && R.rs485Address == address;
    }
}

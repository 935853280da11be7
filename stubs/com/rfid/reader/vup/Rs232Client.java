// Stands in for the reader's SDK and the reader (the SDK can't be had): the reader answers RS232 on its serial port at the RS232 baud.
package com.rfid.reader.vup;

import static com.rfid.reader.vup.Reader.R;

import com.rfid.reader.IReader;

public class Rs232Client extends Client {
    private final String com;
    private final IReader.Baud baud;

    public Rs232Client(String com, IReader.Baud baud) { this.com = com; this.baud = baud; }

    @Override boolean reachable() { return R.serialPort.equals(com) && R.baud.get(IReader.Port.RS232) == baud; }
}

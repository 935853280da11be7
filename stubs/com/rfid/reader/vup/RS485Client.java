// Stands in for the reader's SDK and the reader (the SDK can't be had).
package com.rfid.reader.vup;

import com.rfid.reader.IReader;

public class RS485Client extends Client {
    public RS485Client(String com, IReader.Baud baud, int address) { }
}

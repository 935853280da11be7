// Stands in for the reader's SDK and the reader (the SDK can't be had).
package com.rfid.reader.vup;

import com.rfid.reader.IReader;

public class Rs232Client extends Client {
    public Rs232Client(String com, IReader.Baud baud) { }
}

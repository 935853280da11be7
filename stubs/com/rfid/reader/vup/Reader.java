// Stands in for the reader's SDK and the reader (the SDK can't be had): the one reader of this process.
package com.rfid.reader.vup;

public final class Reader {
    public static final String CORE_VERSION = "stand-in 1.0";

    public static void setDebug(boolean calls, boolean results) { }
}

/*
 * Supplies the frequency-point tables for each reader frequency region and a short standard name
 * for each region. points returns the table for a region, with an empty map for the user-defined
 * region. regionStr gives FCC, ETSI or CHN, or an empty string for any other region.
 */
package controllers

import com.rfid.reader.IReader

/**
 * mapOf keeps insertion order, so iterating this map yields entries in the listed order, not
 * sorted by key.
 */
private val fccFreqPointMap = mapOf(
    0x00 to "902.00 MHz",
    0x14 to "912.00 MHz",
    0x28 to "922.00 MHz",
    0x01 to "902.50 MHz",
    0x15 to "912.50 MHz",
    0x29 to "922.50 MHz",
    0x02 to "903.00 MHz",
    0x16 to "913.00 MHz",
    0x2a to "923.00 MHz",
    0x03 to "903.50 MHz",
    0x17 to "913.50 MHz",
    0x2b to "923.50 MHz",
    0x04 to "904.00 MHz",
    0x18 to "914.00 MHz",
    0x2c to "924.00 MHz",
    0x05 to "904.50 MHz",
    0x19 to "914.50 MHz",
    0x2d to "924.50 MHz",
    0x06 to "905.00 MHz",
    0x1a to "915.00 MHz",
    0x2e to "925.00 MHz",
    0x07 to "905.50 MHz",
    0x1b to "915.50 MHz",
    0x2f to "925.50 MHz",
    0x08 to "906.00 MHz",
    0x1c to "916.00 MHz",
    0x30 to "926.00 MHz",
    0x09 to "906.50 MHz",
    0x1d to "916.50 MHz",
    0x31 to "926.50 MHz",
    0x0a to "907.00 MHz",
    0x1e to "917.00 MHz",
    0x32 to "927.00 MHz",
    0x0b to "907.50 MHz",
    0x1f to "917.50 MHz",
    0x33 to "927.50 MHz",
    0x0c to "908.00 MHz",
    0x20 to "918.00 MHz",
    0x34 to "928.00 MHz",
    0x0d to "908.50 MHz",
    0x21 to "918.50 MHz",
    0x0e to "909.00 MHz",
    0x22 to "919.00 MHz",
    0x0f to "909.50 MHz",
    0x23 to "919.50 MHz",
    0x10 to "910.00 MHz",
    0x24 to "920.00 MHz",
    0x11 to "910.50 MHz",
    0x25 to "920.50 MHz",
    0x12 to "911.00 MHz",
    0x26 to "921.00 MHz",
    0x13 to "911.50 MHz",
    0x27 to "921.50 MHz"
)

private val etsiFreqPointMap = mapOf(
    0x00 to "865.00 MHz",
    0x01 to "865.50 MHz",
    0x02 to "866.00 MHz",
    0x03 to "866.50 MHz",
    0x04 to "867.00 MHz",
    0x05 to "867.50 MHz",
    0x06 to "868.00 MHz"
)

private val chnFreqPointMap = mapOf(
    0x00 to "920.00 MHz",
    0x01 to "920.50 MHz",
    0x02 to "921.00 MHz",
    0x03 to "921.50 MHz",
    0x04 to "922.00 MHz",
    0x05 to "922.50 MHz",
    0x06 to "923.00 MHz",
    0x07 to "923.50 MHz",
    0x08 to "924.00 MHz",
    0x09 to "924.50 MHz",
    0x0a to "925.00 MHz"
)

/**
 * This when has no else, so it covers all four FreqRegion constants. Adding a constant to the enum
 * stops this from compiling until it is handled here.
 */
fun IReader.FreqRegion.points(): Map<Int, String> = when (this) {
    IReader.FreqRegion.RegionUSA -> fccFreqPointMap
    IReader.FreqRegion.RegionEU -> etsiFreqPointMap
    IReader.FreqRegion.RegionCN -> chnFreqPointMap
    // The user-defined region has no fixed table, so callers get an empty map.
    IReader.FreqRegion.RegionUSER -> mapOf()
}

fun IReader.FreqRegion.regionStr(): String = when (this) {
    IReader.FreqRegion.RegionUSA -> "FCC"
    IReader.FreqRegion.RegionEU -> "ETSI"
    IReader.FreqRegion.RegionCN -> "CHN"
    else -> ""
}

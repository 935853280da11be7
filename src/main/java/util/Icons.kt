/*
 * Each value is a lambda that builds a new Boxicons FontIcon on every call, because a JavaFX node
 * can sit in only one parent, so each button or menu gets its own icon.
 */
package util

import org.kordamp.ikonli.boxicons.BoxiconsLogos
import org.kordamp.ikonli.boxicons.BoxiconsRegular
import org.kordamp.ikonli.javafx.FontIcon

val resetIcon = { FontIcon.of(BoxiconsRegular.RESET) }
val wifiIcon = { FontIcon.of(BoxiconsRegular.WIFI) }
val rebootIcon = { FontIcon.of(BoxiconsRegular.POWER_OFF) }
val gearIcon = { FontIcon.of(BoxiconsRegular.COG) }
val inventoryIcon = { FontIcon.of(BoxiconsRegular.SEARCH_ALT) }
val readCardIcon = { FontIcon.of(BoxiconsRegular.BARCODE_READER) }
val comIcon = { FontIcon.of(BoxiconsRegular.BROADCAST) }
val tagIcon = { FontIcon.of(BoxiconsRegular.TAG) }
val autoIcon = { FontIcon.of(BoxiconsLogos.ANDROID) }

/*
 * Shows a small ControlsFX notification owned by the component's current window, with a coloured
 * FontAwesome icon beside a text label. The three shorthand functions each pass one
 * NotificationType, and that type selects the icon and its colour.
 */
package util

import javafx.geometry.Pos
import javafx.scene.paint.Color
import org.kordamp.ikonli.fontawesome5.FontAwesomeRegular
import org.kordamp.ikonli.fontawesome5.FontAwesomeSolid
import org.kordamp.ikonli.javafx.FontIcon
import tornadofx.UIComponent
import tornadofx.hbox
import tornadofx.insets
import tornadofx.label
import tornadofx.controlsfx.customNotification

fun UIComponent.simpleNotification(text:String, type:NotificationType){
    // The when is exhaustive over the enum, so any new constant needs a branch here.
    val icon = when (type) {
        NotificationType.ok -> FontIcon.of(FontAwesomeRegular.CHECK_CIRCLE,Color.GREEN)
        NotificationType.fail -> FontIcon.of(FontAwesomeRegular.WINDOW_CLOSE,Color.RED)
        NotificationType.info -> FontIcon.of(FontAwesomeSolid.INFO_CIRCLE,Color.CADETBLUE)
    }
    // Title and text are passed as null, so the message appears only through the label inside the
    // graphic box.
    customNotification(null, null, graphic = hbox {
        padding = insets(8)
        spacing = 4.0
        alignment = Pos.CENTER_LEFT
        add(icon)
        label(text)
    }, owner = currentWindow)
}

fun UIComponent.simpleOkNotification(text:String){
    simpleNotification(text, NotificationType.ok)
}

fun UIComponent.simpleFailNotification(text:String){
    simpleNotification(text, NotificationType.fail)
}

fun UIComponent.simpleInfoNotification(text:String){
    simpleNotification(text, NotificationType.info)
}

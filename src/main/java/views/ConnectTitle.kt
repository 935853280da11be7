package views

import javafx.beans.value.ObservableValue
import models.ConnectType
import tornadofx.get

// 连接状态文字
fun ConnectPane.connectTitle(connected: ObservableValue<Boolean>) =
        if (connected.value && deviceViewModel.item.connectType == ConnectType.rs485)
            /**
             * Only when connected is true and the type is rs485; otherwise the connect title.
             */
            messages["disconnect"]
        else
            messages["connect_title"]

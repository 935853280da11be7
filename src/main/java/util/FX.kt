package util

import javafx.scene.control.ComboBox

/**
 * ComboBox selection helpers, called as FX.selectIndex(cb, i) / FX.selectObject(cb, v).
 */
object FX {
    fun <T> selectIndex(comboBox: ComboBox<T>, index: Int) = comboBox.selectionModel.select(index)

    fun <T> selectObject(comboBox: ComboBox<T>, obj: T) = comboBox.selectionModel.select(obj)
}

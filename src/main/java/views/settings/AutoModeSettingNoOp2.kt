/*
 * Accepts a UIComponent and ignores it, performing no action at all.
 */
package views.settings

import tornadofx.UIComponent

object AutoModeSettingNoOp2 : (UIComponent) -> Unit {
    override fun invoke(uiComponent: UIComponent) {}
}

/*
 * Lists the kinds of tab; their ordinals follow declaration order, so reordering the entries
 * changes them.
 */
package views

enum class TabType {
    Root,
    Setting, Inventory, Access,
    SettingBasic,SettingCom,SettingModule,SettingAuto,
}

/*
 * Fills a menu with one radio item per language in a shared toggle group and binds that group to
 * the app-wide language property.
 */
package views

import app.Language
import app.language
import javafx.scene.control.Menu
import javafx.scene.control.ToggleGroup
import tornadofx.action
import tornadofx.bind
import tornadofx.radiomenuitem

/**
 * 多语言切换
 *
 */
internal class LanguageGroupInit(private val menu: Menu, private val mainView: MainView) : (ToggleGroup) -> Unit {
    override fun invoke(group: ToggleGroup) {
        menu.radiomenuitem(
            "简体中文",
            group,
            value = Language.Zh
        ) {
            action {
                mainView.askToExit()
            }
        }
        menu.radiomenuitem(
            "English",
            group,
            value = Language.En
        ) {
            action {
                mainView.askToExit()
            }
        }
        // Each item's value is the Language it stands for, so selecting an item updates the bound
        // property.
        group.bind(language)
    }

}

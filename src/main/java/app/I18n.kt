/*
 * Stores and reads the UI language in Java user preferences, under the node for the application's
 * package.
 */
package app

import java.util.Locale
import java.util.prefs.Preferences

fun setLang(lang: Language?) {
    val prefs: Preferences = Preferences.userNodeForPackage(RfidApp::class.java)
    // A null language is stored as Zh.
    prefs.put("language", lang?.name ?: Language.Zh.name)
}

fun getLang(): Language {
    val prefs = Preferences.userNodeForPackage(RfidApp::class.java)
    // When nothing is stored, the default comes from the system locale: Zh if its language is zh,
    // otherwise En.
    val lang = prefs.get("language",
        if (Locale.getDefault().language.toLowerCase() == "zh") {
            Language.Zh.name
        } else {
            Language.En.name
        }
    )
    // Any stored string other than "Zh", even an unknown one, yields En.
    return if (lang == Language.Zh.name) {
        Language.Zh
    } else {
        Language.En
    }
}

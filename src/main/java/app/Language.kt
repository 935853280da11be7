/*
 * Two UI languages; preferences store the constant's name.
 */
package app

enum class Language {
    Zh,
    En
}

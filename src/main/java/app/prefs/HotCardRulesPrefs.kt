/*
 * Holds one preference key string as a constant.
 */
package app.prefs

object HotCardRulesPrefs {
    val SHOW_KEY = "has_show_hot_card_rules"
}

/*
 * Holds the current theme in mutable global fields.
 */
package theme.color

object ThemeColors {
    // Theme colors
    var textColor = "#303030"
    var themeUrl: String? = null
    var themeImage: String? = null
    var themeType = 0
    var backgroundColor = "#F5F5F5"

    // Theme overlay colors
    var overlayColor = "#99FFFFFF"

    /**
     * Must restore the values the fields are declared with; a field added above needs a matching
     * line here.
     */
    fun resetTheme() {
        textColor = "#303030"
        themeImage = null
        themeUrl = null
        backgroundColor = "#F5F5F5"
        themeType = 0
        overlayColor = "#99FFFFFF"
    }
}

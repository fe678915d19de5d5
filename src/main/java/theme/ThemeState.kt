/*
 * The chat screen's look: its background, a style (mode 0 or 2 light, 1 dark at night) that the
 * input bar follows.
 */
package theme

sealed class ThemeState {
    sealed class Background : ThemeState() {
        data class Style(val mode: Int, val isNight: Boolean) : Background()
    }
}

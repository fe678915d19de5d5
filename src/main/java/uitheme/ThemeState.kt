/*
 * The window look a fragment asks for: bar colours, light bar icons, translucency, immersive
 * fitting, no-limit layout and saved system UI flags. ThemeWrapper writes it and replays it.
 */
package uitheme

data class ThemeState(
    var systemUiVisibility: Int = 0,
    var navbarColor: Int = 0,
    var translucentNavbar: Boolean = false,
    var statusColor: Int = 0,
    var translucentStatus: Boolean = false,
    var immersive: Boolean = false,
    var layoutNoLimit: Boolean = false,
    var lightNavbar: Boolean = false,
    var lightStatus: Boolean = false,
)

/*
 * Turns the main screen's gray (mourning) filter on or off; MainActivity applies it only when the
 * remote config allows gray mode.
 */
package homeevent

class GrayModeEvent(val isEnable: Boolean)

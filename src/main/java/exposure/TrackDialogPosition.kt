/*
 * Where a tracked dialog sits on screen, the value of a popup event's position property.
 */
package exposure

object TrackDialogPosition {
    const val BOTTOM = "bottom"
    const val CENTER = "center"
}

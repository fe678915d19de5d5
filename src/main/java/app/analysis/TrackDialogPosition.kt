/*
 * Where a tracked pop-up sits on the screen, by the value the analytics events carry.
 */
package app.analysis

enum class TrackDialogPosition(val value: String) {
    CENTER("center"),
    BOTTOM("bottom"),
}

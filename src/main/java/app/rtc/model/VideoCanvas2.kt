/*
 * Where a user's video is drawn: the view, render and mirror modes, the user id and, for a second
 * connection, its channel.
 */
package app.rtc.model

import android.view.View

data class VideoCanvas2(
    val view: View?,
    val renderMode: Int = 1,
    val uid: Int = 0,
    val channelId: String? = null,
    val mirrorMode: Int = 0
)

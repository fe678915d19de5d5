/*
 * Names the page the analytics events of a room screen are reported under.
 */
package sensors

import zj.SensorsTracker

object SensorsPageTracker {

    enum class Page(val title: String) {
        LOVE_AUDIO_ROOM("1v1语音直播间"),
        LOVE_VIDEO_ROOM("1v1视频直播间")
    }

    @JvmStatic
    fun setCurrentPage(page: Page) = SensorsTracker.setCurrentPage(page.title)
}

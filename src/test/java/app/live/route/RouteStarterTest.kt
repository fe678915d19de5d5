package app.live.route

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.live.video.bean.VideoRoomExt
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import router.RouteRequest
import router.RouteTable

// D19: a route carrying a member's live status (JSON) and the source details starts that room:
// the router opens the room page with the room id and an entry ext holding who and where from.
@RunWith(RobolectricTestRunner::class)
class RouteStarterTest {

    // The app's table serves this path as a fragment; the test stands an Activity in and puts the entry back after.
    private val pages = RouteTable.instance.get().routeMap() as MutableMap<String, RouteItem>
    private val saved = pages["/live/love_video_room"]

    @After
    fun tearDown() {
        if (saved != null) pages["/live/love_video_room"] = saved else pages.remove("/live/love_video_room")
    }

    @Test
    fun startLiveByTypeOpensTheRoomOfTheStatus() {
        pages["/live/love_video_room"] = RouteItem("/live/love_video_room", InjectionType.ACTIVITY, Activity::class.java)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val extras = Bundle().apply {
            putString("live_status", """{"scene_id":"r42","mode":3}""")
            putString("nickname", "Lily")
            putInt("source", 5)
            putString("memberID", "m7")
            putString("enterRoomType", "rank")
        }

        RouteStarter.startLiveByType(RouteRequest("/video_room/start_live_by_type", app, extras))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, intent.component?.className)
        assertEquals("r42", intent.getStringExtra("room_id"))
        val ext = intent.getSerializableExtra("video_room_ext") as VideoRoomExt
        assertEquals("Lily", ext.fromWho)
        assertEquals("rank", ext.from)
    }
}

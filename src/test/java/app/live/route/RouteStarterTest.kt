package app.live.route

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.live.video.bean.VideoRoomExt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.RouteRequest

// D19: a route carrying a member's live status (JSON) and the source details starts that room:
// the live container opens with the room id and an entry ext holding who and where from.
@RunWith(RobolectricTestRunner::class)
class RouteStarterTest {

    @Test
    fun startLiveByTypeOpensTheRoomOfTheStatus() {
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
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", intent.component?.className)
        assertEquals("r42", (intent.getSerializableExtra("live_room") as com.daltavia.ui.live.base.model.BaseLiveRoom).room_id)
        val ext = intent.getSerializableExtra("live_room_ext") as VideoRoomExt
        assertEquals("Lily", ext.fromWho)
        assertEquals("rank", ext.from)
    }
}

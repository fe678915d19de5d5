/*
 * The group and room deep links, each handed to the scheme dispatcher with the route table the app
 * loads (AppRouterModule) while an activity is on top: create a live room, enter a small team's
 * group room, start the room of a live status.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.daltavia.feature.live.open.ui.CreateLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.group.LiveGroupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheme.SchemeHandler

@RunWith(RobolectricTestRunner::class)
class RoomSchemeLinksTest {

    @Before
    fun setUp() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    private fun handle(link: String) = assertTrue(link, SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/$link")))

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun createGroupLinkOpensTheCreateRoomScreenForItsTab() {
        handle("create_group?search_tab=ode_to_joy")
        val started = nextStarted()!!
        assertEquals(CreateLiveRoomActivity::class.java.name, started.component!!.className)
        assertEquals("ode_to_joy", started.getStringExtra(CreateLiveRoomActivity.EXTRA_SOURCE))
    }

    @Test
    fun enterGroupLinkEntersTheTeamsGroupRoom() {
        handle("enter_group?id=t3")
        val started = nextStarted()!!
        assertEquals(LiveGroupActivity::class.java.name, started.component!!.className)
        assertEquals("t3", started.getStringExtra("small_team_id"))
    }

    @Test
    fun liveStatusLinkStartsTheRoomOfTheStatus() {
        handle("live_status?source=2&live_status=" + Uri.encode("""{"scene_id":"v9","is_live":true}"""))
        val started = nextStarted()!!
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", started.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("v9", (started.getSerializableExtra("live_room") as BaseLiveRoom).room_id)
    }
}

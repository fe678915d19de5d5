/*
 * The list and player deep links, each handed to the scheme dispatcher with the route table the app
 * loads (AppRouterModule) over a started activity: the people who liked me and a short drama
 * episode (my own moments: MemberDetailFragmentTest).
 */
package app.schema

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.daltavia.feature.member.tvplay.ui.TVPlayActivity
import com.daltavia.ui.message.SayHiCardListActivity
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
class ListSchemeLinksTest {

    @Before
    fun setUp() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    private fun handle(link: String) = assertTrue(link, SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/$link")))

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun peopleLikeMeLinkOpensTheLikedMeList() {
        handle("people_like_me")
        assertEquals(SayHiCardListActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun shortDramaVideoLinkOpensThePlayerOnThatEpisode() {
        handle("short_drama_video?series_id=s3&video_id=v9&name=Spring&updated_count=4&video_count=12")
        val player = nextStarted()!!
        assertEquals(TVPlayActivity::class.java.name, player.component!!.className)
        assertEquals("s3", player.getStringExtra("series_id"))
        assertEquals("v9", player.getStringExtra("video_id"))
        assertEquals("Spring", player.getStringExtra("name"))
        assertEquals("4", player.getStringExtra("updated_count"))
        assertEquals("12", player.getStringExtra("video_count"))
    }
}

/*
 * Subclasses RelationshipAdapter with stub view-holder methods, so its list and action logic run
 * without a RecyclerView. updateList is given a null entry, and itemCount shows it was dropped.
 * acceptMember with a true last argument leads to onAvatarClick. agreeRequest POSTs a follow for
 * the member to MockWebServer, and the listener then gets onFollowChanged(true, row), which the
 * test waits for on the main looper.
 */
package relation

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.friend.FriendActionListener
import com.daltavia.ui.me.bean.FollowMember
import com.daltavia.ui.me.bean.V2Member
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Agreeing to a friend request in the new-friends list follows the member back and marks the row. */
@RunWith(RobolectricTestRunner::class)
class RelationshipAdapterTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun agreeFollowsBackAndReportsTheRow() {
        val changed = mutableListOf<Pair<Boolean, Int>>()
        val opened = mutableListOf<String?>()
        // The adapter is never attached to a RecyclerView, so no holder should be created;
        // creating one throws.
        val adapter = object : RelationshipAdapter(
            ApplicationProvider.getApplicationContext(), RelationType.BE_FOLLOW,
            object : FriendActionListener() {
                // Both callbacks record what they receive, so the assertions can tell which action
                // fired.
                override fun onAvatarClick(member: V2Member) { opened.add(member.id) }
                override fun onFollowChanged(isFollow: Boolean, position: Int) { changed.add(isFollow to position) }
            }) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = throw UnsupportedOperationException()
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        val request = FollowMember().apply { member = V2Member().apply { id = "42" } }
        // The null entry is dropped: one request in, an itemCount of 1 out.
        adapter.updateList(listOf(request, null))
        assertEquals(1, adapter.itemCount)

        // Passing true as the last argument sends this call to the avatar callback with the
        // member, as the assertion below shows.
        adapter.acceptMember(request.member, 0, request, true)
        assertEquals(listOf<String?>("42"), opened)

        // The response is queued before agreeRequest so that the follow call gets a 200 with an
        // empty JSON body.
        server.enqueue(MockResponse().setBody("{}"))
        adapter.agreeRequest(request.member, 0)
        val recorded = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", recorded.method)
        // Only the prefix is checked; any query text after member_id=42 is not asserted.
        assertTrue(recorded.path!!.startsWith("/v3/relations/follow?member_id=42"))
        val deadline = System.currentTimeMillis() + 10_000
        // onFollowChanged arrives after the response, so the test idles the main looper for up to
        // 10 s until a change is recorded.
        while (changed.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Exactly one change is expected: followed, at row 0.
        assertEquals(listOf(true to 0), changed)
    }
}

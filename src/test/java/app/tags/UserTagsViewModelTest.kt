/*
 * Runs UserTagsViewModel against a local MockWebServer. The server's dispatcher answers the
 * register-tags path with one group and every other path with a purposes list. setUp points
 * NetworkService at the server and clears NetworkManager's data, and tearDown restores the config
 * before shutting the server down. loadTags starts the load and pumps the Robolectric main looper
 * until tagsLiveData holds a value or ten seconds pass. The tests then check three things: the
 * joined list, the list posted after a failed tags call, and how selecting a child changes its
 * group's selectedCount.
 */
package app.tags

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Loading the tags joins the register tags (header and content row per group) and the purposes (last). */
@RunWith(RobolectricTestRunner::class)
class UserTagsViewModelTest {
    private val server = MockWebServer()
    /**
     * Response code for the register-tags path. The dispatcher reads it on each request, so a test
     * must set it before calling loadTags.
     */
    private var tagsCode = 200

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/v3/members/register_tags")) MockResponse().setResponseCode(tagsCode).setBody(
                    """{"result":[{"tag_type_id":7,"tag_type_name":"Sport","tags":[{"tag_id":70,"tag_name":"Run"}]}]}""")
                else MockResponse().setBody("""{"items":["Chat","Marry"]}""")
        }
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

    /**
     * Returns null if nothing was posted within ten seconds. Each round idles the main looper so
     * that main-thread work, such as LiveData posts, can run.
     */
    private fun loadTags(): List<TagItem>? {
        val model = UserTagsViewModel(ApplicationProvider.getApplicationContext<Application>())
        model.loadTagsBySex()
        val end = System.currentTimeMillis() + 10_000
        while (model.tagsLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.tagsLiveData.value
    }

    @Test
    fun loadJoinsTagGroupsAndPurposes() {
        val list = loadTags()!!
        // Expected layout is the "Sport" header, its content row (null content), the purposes
        // header, then its content row. The child total of 70 matches the tag_id in the served
        // JSON.
        assertEquals(listOf("Sport", null, "我最想要找的是", null), list.map { it.content })
        assertEquals(70, list[1].children!![0].total)
        assertEquals(listOf("Chat", "Marry"), list[3].children!!.map { it.content })
    }

    @Test
    fun aFailedTagsRequestStillPostsThePurposes() {
        // A 500 on the tags path leaves only the purposes header and its row, so they sit at
        // indices 0 and 1.
        tagsCode = 500
        val list = loadTags()
        assertEquals(listOf("我最想要找的是", null), list?.map { it.content })
        assertEquals(listOf("Chat", "Marry"), list!![1].children!!.map { it.content })
    }

    @Test
    fun onlyAChangeOfATagsSelectionMovesItsGroupsCount() {
        val list = loadTags()!!
        val run = list[1].children!![0]
        // Setting false on the child leaves the count at 0, and setting true twice counts once, so
        // only an actual change moves selectedCount.
        run.selected = false
        assertEquals(0, list[0].selectedCount)
        run.selected = true
        run.selected = true
        assertEquals(1, list[0].selectedCount)
    }
}

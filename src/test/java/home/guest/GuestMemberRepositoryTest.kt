package home.guest

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.feature.home.guest.GuestTabHomeFragment
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Guest member list: the guest home tab asks GuestMemberRepository for the first page of
// recommended members of the preferred sex (2 by default) and lists each as "name · age · place".
@RunWith(RobolectricTestRunner::class)
class GuestMemberRepositoryTest {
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
    fun homeTabListsTheFirstPageOfGuestMembers() {
        server.enqueue(MockResponse().setBody("""[{"id":"1","nickname":"小美","age":24,"location":"杭州"}]"""))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, GuestTabHomeFragment(), "home").commitNow()

        assertEquals("/v3/members/guest_list?sex=2&category=recommend&page=1", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val list = activity.supportFragmentManager.findFragmentByTag("home")!!.requireView() as RecyclerView
        val deadline = System.currentTimeMillis() + 5000
        while (list.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals("小美 · 24 · 杭州", (list.getChildAt(0) as TextView).text.toString())
    }
}

/*
 * A tapped notification reaches PushManager2.handleIntent (from the launcher's
 * MainPresenter.processNotifyClick), which hands it once to the dispatcher's strategies: a
 * personal_detail tap opens the member's detail page, a dynamic_detail tap the moment's, a
 * notify_web_url tap the web page.
 */
package app.push

import android.app.Activity
import android.content.Intent
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable

@RunWith(RobolectricTestRunner::class)
class PushTapTest {
    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Cast to a mutable map so setUp can insert entries and tearDown can remove them.
     */
    private val pages get() = RouteTable.instance.get().routeMap() as MutableMap<String, RouteItem>
    private var added = emptyList<String>()

    @Before
    fun setUp() {
        // A member with id "me" is saved for each test; tearDown saves an empty one back.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        // Records the paths that were missing before this test, so tearDown removes only those.
        added = listOf("/member/detail", "/moment/detail").filterNot { pages.containsKey(it) }
        // Both paths map to the plain Activity class, so a tap starts an intent whose extras the
        // test can read back.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/member/detail"] = RouteItem("/member/detail", InjectionType.ACTIVITY, Activity::class.java)
            pages["/moment/detail"] = RouteItem("/moment/detail", InjectionType.ACTIVITY, Activity::class.java)
        })
    }

    @After
    fun tearDown() {
        // The table keeps a path's first entry: take out the plain screens put in for pages the build lacks.
        added.forEach { pages.remove(it) }
        ExtCurrentMember.save(null, CurrentMember())
    }

    @Test
    fun memberDetailTapOpensTheMemberOnce() {
        // personal_detail carries the member id; push_request_id and push_id come with it.
        val tap = Intent().putExtra("push_request_id", "r5").putExtra("personal_detail", "m77").putExtra("push_id", "p1")
        assertTrue(PushManager2.hasPushExtras(tap))
        runBlocking { PushManager2.handleIntent(app, tap) }
        val opened = shadowOf(app).nextStartedActivity
        // target_id comes from personal_detail and push_id is passed through unchanged.
        assertEquals(listOf("m77", "p1"), listOf(opened.getStringExtra("target_id"), opened.getStringExtra("push_id")))

        // Handling removes the push extras from the intent, so the second call starts nothing.
        assertFalse(PushManager2.hasPushExtras(tap))
        runBlocking { PushManager2.handleIntent(app, tap) }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun momentDetailTapOpensTheMoment() {
        val tap = Intent().putExtra("push_request_id", "r6").putExtra("dynamic_detail", "mo9")
        runBlocking { PushManager2.handleIntent(app, tap) }
        val opened = shadowOf(app).nextStartedActivity
        @Suppress("DEPRECATION")
        assertEquals("mo9", (opened.getSerializableExtra("moment") as Moment).moment_id)
        // The opened page is marked as reached from a push notification.
        assertEquals("push_notification", opened.getStringExtra("dot_page"))
    }

    @Test
    fun webUrlTapOpensThePage() {
        // The launcher hands itself as the context.
        val host = Robolectric.buildActivity(Activity::class.java).get()
        val tap = Intent().putExtra("push_request_id", "r7").putExtra("notify_web_url", "https://h5.example/act")
        // With an activity as context, the start is recorded on that activity's shadow, not the
        // application's.
        runBlocking { PushManager2.handleIntent(host, tap) }
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(DetailWebViewActivity::class.java.name, opened.component?.className)
        assertEquals("https://h5.example/act", opened.getStringExtra("url"))
    }
}

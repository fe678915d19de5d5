package router

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.obrovan.base.router.apt.consumers.AppRoutesSchemaConsumer
import route.ConsumerInfo
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import scheme.SchemeHandler

/** A route path opens its Activity with the parameters as extras; a /schema link reaches its handler, also through "/app/schema". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterTest {

    class TargetActivity : Activity()

    class RecordingHandler : SchemeHandler {
        override fun handle(uri: Uri) {
            handled = uri
        }
    }

    @Before
    fun register() {
        handled = null
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/test/target"] = RouteItem("/test/target", InjectionType.ACTIVITY, TargetActivity::class.java)
            pages["/schema/test_rooms"] = RouteItem("/schema/test_rooms", InjectionType.COMPONENT, RecordingHandler::class.java)
            consumers.add(ConsumerInfo(AppRoutesSchemaConsumer::class.java))
        })
    }

    @After
    fun unregister() {
        // The shared route table outlives the test: take its test pages out again.
        (RouteTable.instance.get().routeMap() as MutableMap<String, RouteItem>).keys.removeAll(listOf("/test/target", "/schema/test_rooms"))
    }

    @Test
    fun opensActivityByPath() {
        Router.build("/test/target").withParam("page_url", "https://h5.test/").withParam("webpage_title_type", -1).navigate()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TargetActivity::class.java.name, intent.component?.className)
        assertEquals("https://h5.test/", intent.getStringExtra("page_url"))
        assertEquals(-1, intent.getIntExtra("webpage_title_type", 0))
    }

    @Test
    fun dispatchesSchemaLinkToItsHandler() {
        val uri = Uri.parse("daltavia://me.daltavia/test_rooms?id=42")
        assertTrue(SchemeHandler.handle(uri))
        assertEquals("42", handled?.getQueryParameter("id"))
        assertFalse(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/unknown_key")))
        // A banner's deep link goes through the "/app/schema" route to the same handler.
        Router.open("/app/schema", "schema" to "daltavia://me.daltavia/test_rooms?id=7")
        assertEquals("7", handled?.getQueryParameter("id"))
    }

    companion object {
        var handled: Uri? = null
    }
}

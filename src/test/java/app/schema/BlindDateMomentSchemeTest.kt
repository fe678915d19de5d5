/*
 * The blind-date moment link (/schema/blind_date_moment) opens the blind-date moment page over the
 * top screen, which shows the moment pager ready. The route entry is the one AppRouterModule
 * declares, registered here while that generated table is out of the build.
 */
package app.schema

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.daltavia.ui.home.BlindDateMomentActivity
import com.daltavia.ui.home.MomentParentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler

@RunWith(RobolectricTestRunner::class)
class BlindDateMomentSchemeTest {

    @Test
    fun linkOpensBlindDateMomentPage() {
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/blind_date_moment"] = RouteItem("/schema/blind_date_moment", InjectionType.COMPONENT, BlindDateMomentHandler::class.java)
        })
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/blind_date_moment")))

        val intent = shadowOf(top).nextStartedActivity
        assertEquals(BlindDateMomentActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(BlindDateMomentActivity::class.java, intent).setup().get()
        val moments = page.supportFragmentManager.findFragmentByTag("blind_date_moment") as MomentParentFragment
        assertEquals("动态推荐", moments.getCurrentSensorTitle())
    }
}

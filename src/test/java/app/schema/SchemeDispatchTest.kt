package app.schema

import android.net.Uri
import app.event.BoostLotteryEvent
import com.daltavia.event.EventBusManager
import com.obrovan.core.liveroom.event.EventOpenGame
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler

/**
 * Deep links reach their handlers through the scheme dispatcher. The route entries are the ones
 * AppRouterModule declares; they are registered here while that generated table is still out of
 * the build.
 */
@RunWith(RobolectricTestRunner::class)
class SchemeDispatchTest {
    private val events = mutableListOf<Any>()

    inner class Collector {
        @Subscribe
        fun onLottery(e: BoostLotteryEvent) {
            events.add(e)
        }

        @Subscribe
        fun onGame(e: EventOpenGame) {
            events.add(e)
        }
    }

    private val collector = Collector()

    @Before
    fun setUp() {
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/boost_lottery"] = RouteItem("/schema/boost_lottery", InjectionType.COMPONENT, BoostLotteryHandler::class.java)
            pages["/schema/h5-game/open"] = RouteItem("/schema/h5-game/open", InjectionType.COMPONENT, OpenGameSchemeHandler::class.java)
        })
        EventBusManager.register(collector)
    }

    @After
    fun tearDown() {
        EventBusManager.unregister(collector)
    }

    @Test
    fun linksArePostedAsEvents() {
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/boost_lottery")))
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/h5-game/open?game_type=3&source=banner")))
        // A game type that is not a number opens nothing.
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/h5-game/open?game_type=x")))
        assertEquals(2, events.size)
        assertTrue(events[0] is BoostLotteryEvent)
        assertEquals(EventOpenGame(3, "banner"), events[1])
    }
}

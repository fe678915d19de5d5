/*
 * Sends a gift through the repository against a local mock server. The server's dispatcher records
 * every request path and answers the gift call with the code held in giftCode, so each test
 * chooses which failure the repository reacts to. setUp points the network configuration at the
 * server, and tearDown restores that configuration. The second test polls the recorded paths until
 * the offers request appears.
 */
package app.quadelio

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.base.view.vip.BuyVipCenterDialog
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import quadelio.GiftSceneParams

/**
 * A room gift the server keeps for VIP members (code 50051) shows the server's message and opens
 * the VIP purchase over the room (route /account/vip/buy, AppRoutesGotoBuyVipConsumer); one that
 * runs out of roses (code 50002) starts the rose purchase (route /feature/live_first_pay_ab,
 * PayRoutesStartFirstPayABConsumer), which asks the server for its offers with the gift's request.
 */
@RunWith(RobolectricTestRunner::class)
class VipGiftSendTest {

    private val server = MockWebServer()
    /**
     * A thread-safe list, because the dispatcher adds paths on the server's thread while the
     * second test reads them on the test thread.
     */
    private val paths = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * Volatile, so a code a test sets is seen by the dispatcher thread; it defaults to the
     * VIP-only code.
     */
    @Volatile private var giftCode = 50051

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // add on a list always returns true, so every path is recorded and only the prefix
            // check picks the reply; any other path gets code 0 with empty data.
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (paths.add(request.path!!) && request.path!!.startsWith("/v3/gift/")) """{"code":$giftCode,"error":"开通会员可送"}""" else """{"code":0,"data":{}}""")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun vipOnlyGiftOpensTheVipPurchase() {
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val repo = GlobalContext.get().get<QuadeLioRepository>()

        val result = runBlocking { repo.sendGift(GiftSceneParams(roomId = "88", roomMode = "video"), "9", "12", false, 10, null, null) }
        // Runs the main-looper work the failed send posted, such as the toast and the dialog,
        // before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, result.success)
        assertEquals("开通会员可送", ShadowToast.getTextOfLatestToast())
        assertTrue(room.get().supportFragmentManager.findFragmentByTag("BuyVipCenterDialog") is BuyVipCenterDialog)
        room.pause().stop().destroy()
    }

    @Test
    fun giftWithoutRosesStartsTheRosePurchase() {
        giftCode = 50002
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val repo = GlobalContext.get().get<QuadeLioRepository>()

        runBlocking { repo.sendGift(GiftSceneParams(roomId = "88", roomMode = "video"), "9", "12", false, 10, null, null) }
        // The offers request goes out asynchronously, so the test polls every 20 ms for up to 5
        // seconds; if none arrives, first below throws NoSuchElementException.
        val deadline = System.currentTimeMillis() + 5_000
        while (paths.none { it.startsWith("/v3/products/pay_type_activities") } && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val offers = android.net.Uri.parse(paths.first { it.startsWith("/v3/products/pay_type_activities") })
        // The path query parameter carries the gift request's path Base64-encoded; flag 0 is
        // Base64.DEFAULT.
        assertEquals("/v3/gift/12", String(android.util.Base64.decode(offers.getQueryParameter("path"), 0)))
        assertTrue(offers.getQueryParameter("ext")!!.contains("\"target_id\":\"9\""))
        room.pause().stop().destroy()
    }
}

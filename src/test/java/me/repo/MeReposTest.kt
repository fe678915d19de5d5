/*
 * Gets each repository from the running Koin container and runs its suspend calls with runBlocking
 * against a MockWebServer, whose answers are queued in call order. The tests check request paths
 * and form bodies, how answers map onto beans, and which configured image cards survive filtering.
 * tearDown resets NetworkManager, the network config and ConfigHolder.configuration, so later
 * tests see neither this server nor this configuration.
 */
package me.repo

import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.MeImgItemConfig
import com.daltavia.ui.me.bean.MyCallBean
import com.daltavia.utils.ConfigHolder
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// The "me" tab repositories, reached through the member Koin module that AppDelegate starts.
@RunWith(RobolectricTestRunner::class)
class MeReposTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        ConfigHolder.configuration = null
        server.shutdown()
    }

    @Test
    fun charmPopUpShowsOnlyWithLevelIconAndMarksShown() {
        // Three answers for three calls in order: level 3 with an icon, which shows; level 4 with
        // an empty icon but is_show still true, which stays hidden; and empty data for markShown.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"level":3,"level_icon":"http://i/3.png","is_show":true}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"level":4,"level_icon":"","is_show":true}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        val repo = GlobalContext.get().get<CharmDialogRepo>()

        val shown = runBlocking { repo.getCharmDialogInfo(1, 2) }
        // With no pop level passed, the request sends pop_level=0, as the second path below shows.
        val hidden = runBlocking { repo.getCharmDialogInfo(1) }
        runBlocking { repo.markShown() }

        assertTrue(shown!!.isShowDialog)
        assertEquals(3, shown.dialogInfo?.level)
        assertFalse(hidden!!.isShowDialog)
        assertEquals("/v3/member/charm_upgrade_pop?type=1&pop_level=2", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        assertEquals("/v3/member/charm_upgrade_pop?type=1&pop_level=0", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        val alert = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/v3/vip/chat_ticket_alert", alert.path)
        // markShown posts the form body source=1 to the chat-ticket alert path.
        assertEquals("source=1", alert.body.readUtf8())
    }

    @Test
    fun customPriceIsSentAndOffersOnlyShownChoices() {
        // The upload's answer nests code and error inside data, and the inner error string is what
        // comes back as result.error.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"code":0,"error":"已设置"}}"""))
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"msg_rose_count":2,"a_1v1_price":10,"v_1v1_price":20,"is_show_msg_price":true,""" +
                """"is_show_1v1_price":false,"msg_rose_count_list":[1,2,3],"a_1v1_price_list":[10],"android_rule":"r"}}"""))

        val result = runBlocking { GlobalContext.get().get<CustomPriceRepo>().uploadCustomPrice(3, 1) }
        val data = runBlocking { GlobalContext.get().get<CharmDialogRepo>().getCustomPriceData() }

        assertEquals("已设置", result?.error)
        // uploadCustomPrice(3, 1) is sent as the form body type=3&index=1.
        assertEquals("type=3&index=1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8())
        assertEquals(listOf(1, 2, 3), data?.msgRoseCountList)
        // is_show_1v1_price false leaves audioPriceList null even though a_1v1_price_list is [10].
        // videoPrice still takes v_1v1_price, 20.
        assertEquals(null, data?.audioPriceList)
        assertEquals(20, data?.videoPrice)
        assertEquals("r", data?.rule)
    }

    @Test
    fun imageCardsKeepEnabledOrWhitelistedEntries() {
        fun item(enable: Boolean, white: Boolean, theme: Int, url: String) =
            MeImgItemConfig().apply { isEnable = enable; inWhiteList = white; h5_theme = theme; h5_url = url }
        ConfigHolder.configuration = ConfigurationModel().apply {
            // Of cards a to d, a is enabled, b is neither, c is only whitelisted and d is both, so
            // only b is dropped. Their themes 1, 2 and 3 come out as -1, 1 and 0.
            me_img_items_config = listOf(item(true, false, 1, "a"), item(false, false, 2, "b"), item(false, true, 2, "c"), item(true, true, 3, "d"))
        }

        val items = runBlocking { GlobalContext.get().get<MeImgItemsRepo>().getMeImgItems() }

        assertEquals(listOf("a", "c", "d"), items?.map { it.jumpUrl })
        assertEquals(listOf(-1, 1, 0), items?.map { it.themeType })
    }

    @Test
    fun greetingListKeepsTagsOfCheckedGroups() {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"groupList":[{"name":"早安","checked":true,"tag":"t1"},{"checked":false,"tag":"t2"}]}}"""))

        val list = runBlocking { GlobalContext.get().get<MyCallListRepo>().getMyCallList(1) }

        assertEquals("/v3/chat/hello_group?is_need_total=1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // The second group has no name and is unchecked, so it yields an empty name and a null
        // tag; only the checked group keeps its tag t1.
        assertEquals(listOf(MyCallBean("早安", "t1"), MyCallBean("", null)), list)
    }
}

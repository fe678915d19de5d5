/*
 * Runs GiftListCache.getGiftListWithCache against a MockWebServer with a five-minute lifetime
 * written into the cache's static field. A repeat request for the same scene and target must be
 * answered with no network call. A package-gift request and a request for another target must each
 * go out. Answers arrive through a callback and reach the test thread through a blocking queue.
 * setUp saves the process's lifetime value and clears the cache map, and tearDown restores both,
 * so test order does not matter.
 */
package app.gift.cache

import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.gift.bean.GiftResponse
import com.daltavia.utils.ConfigHolder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sun.misc.Unsafe
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Gift lists are fetched once and then answered from the cache for the configured minutes; package gifts always go out. */
@RunWith(RobolectricTestRunner::class)
class GiftListCacheTest {

    private val server = MockWebServer()

    /**
     * The cache reads its lifetime from the configuration once, when the process first uses it: an
     * earlier test may have fixed it at 0 (no caching). Set it as this test's configuration gives.
     */
    private fun setCacheDuration(ms: Long) {
        val field = GiftListCache::class.java.getDeclaredField("cacheDurationMs")
        // Unsafe is fetched by reflection from its theUnsafe field. putLong writes the static
        // field directly, which works even where Field.set would refuse, as for a static final
        // field.
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.putLong(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), ms)
    }
    /**
     * The lifetime the process had before setUp, written back in tearDown.
     */
    private var savedDuration = 0L

    @Before
    fun setUp() {
        NetworkManager.resetData() // services built for an earlier test's server
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // A configuration of 5 matches the 5 * 60_000 ms (300000 ms) written below.
        ConfigHolder.setV3Configuration(V3Configuration().apply { gift_list_cache_time = 5 })
        // The current value is read before it is overwritten.
        savedDuration = GiftListCache::class.java.getDeclaredField("cacheDurationMs").apply { isAccessible = true }.getLong(null)
        setCacheDuration(5 * 60_000L)
        GiftListCache.cacheMap.clear()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        ConfigHolder.setV3Configuration(null)
        GiftListCache.cacheMap.clear()
        setCacheDuration(savedDuration)
        server.shutdown()
    }

    private fun load(giftType: String, targetId: String = "t1"): GiftResponse? {
        // Each answer is wrapped in an array because LinkedBlockingQueue rejects null elements,
        // and the callback may pass null.
        val answers = LinkedBlockingQueue<Array<GiftResponse?>>()
        GiftListCache.getGiftListWithCache(true, "video", giftType, 0, "", targetId) { answers.put(arrayOf(it)) }
        // poll waits up to 10 s and returns null on timeout, so the !! fails the test if no answer
        // came.
        return answers.poll(10, TimeUnit.SECONDS)!![0]
    }

    @Test
    fun secondRequestIsAnsweredFromTheCache() {
        server.enqueue(MockResponse().setBody("""{"rose_count":9,"gift_list":[{"gift_id":1}]}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"blind_status":1,"gift_list":[{"gift_id":2}]}}"""))

        val first = load("")
        assertEquals(9, first!!.rose_count)
        // assertSame requires the cached object itself, not an equal copy.
        assertSame(first, load(""))
        assertEquals(1, server.requestCount)
        // The empty gift type and the empty fifth argument leave gift_type and new_scene blank;
        // the 0 becomes flag=0.
        assertEquals("/v3/gifts/gift_list?scene=video&gift_type=&flag=0&new_scene=&target_id=t1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)

        val pack = load("package_gift")!!
        // The package-gift answer is wrapped in code/data, and its list lands in package_gift.
        assertEquals(1, pack.package_gift!!.single().blind_status)
        // The package-gift request went to the server even though a video list for t1 was already
        // cached.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun anotherTargetGetsItsOwnList() {
        server.enqueue(MockResponse().setBody("""{"rose_count":9,"gift_list":[{"gift_id":1}]}"""))
        server.enqueue(MockResponse().setBody("""{"rose_count":7,"gift_list":[{"gift_id":1}]}"""))

        assertEquals(9, load("")!!.rose_count)
        // If the cache ignored the target, this call would get the cached 9 instead of 7.
        assertEquals(7, load("", "t2")!!.rose_count)
        assertEquals(2, server.requestCount)
    }
}

/*
 * Drives CdnDataSourceImpl through a fake AliPayRepo that keeps the listener the data source
 * registers. The fake's sink is used to report first frames and speaker (SEI) updates as the
 * player would. Each test waits on the state flow for a given JsonUtil state: Active while
 * loading, Active with timeout set once a frame shows, Active with isError when no frame comes,
 * and Idle after a reset.
 */
package datasource.cdn

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import ktv.JsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.AliPayRepo

@RunWith(RobolectricTestRunner::class)
class CdnDataSourceTest {
    private class Player : AliPayRepo {
        /**
         * Filled by setListener while CdnDataSourceImpl is being built, so the sink is ready
         * before any test calls it.
         */
        lateinit var sink: AliPayRepo.Listener
        override fun setListener(listener: AliPayRepo.Listener) { sink = listener }
        override fun destroy(url: String) {}
    }

    @Test
    fun loadingThenFirstFrameElseErrorAfterThreeSeconds() = runBlocking {
        val player = Player()
        val cdn = CdnDataSourceImpl(player)
        cdn.startCdn("http://cdn.test/a.flv?t=1")
        // startCdn moves the state to Active with loading set.
        val loading = withTimeout(2000) { cdn.state.first { it is JsonUtil.Active } } as JsonUtil.Active
        assertEquals(true, loading.loading)
        // A first frame of the same stream (query aside) ends the loading.
        player.sink.onFirstFrame("https://cdn.test/a.flv?t=2", null)
        val shown = withTimeout(2000) { cdn.state.first { (it as? JsonUtil.Active)?.timeout == true } } as JsonUtil.Active
        // The state keeps the URL passed to startCdn, not the one in the report.
        assertEquals("http://cdn.test/a.flv?t=1", shown.url)
        // Speakers reported later keep the first frame shown.
        player.sink.onReceiveSei("http://cdn.test/a.flv", arrayListOf(3))
        val speaking = withTimeout(2000) { cdn.state.first { (it as? JsonUtil.Active)?.speaking == listOf(3) } } as JsonUtil.Active
        assertEquals(true, speaking.timeout)

        cdn.resetState()
        // Idle is one shared object, so it is compared by identity.
        withTimeout(2000) { cdn.state.first { it === JsonUtil.Idle } }
        cdn.startCdn("http://cdn.test/b.flv")
        // No first frame is reported for b.flv, so only the error path can end this wait. 6000 ms
        // leaves room past the three-second limit.
        val failed = withTimeout(6000) { cdn.state.first { (it as? JsonUtil.Active)?.isError == true } } as JsonUtil.Active
        assertEquals("http://cdn.test/b.flv", failed.url)
    }

    @Test
    fun speakersOfAnotherStreamLeaveTheActiveOneAlone() = runBlocking {
        val player = Player()
        val cdn = CdnDataSourceImpl(player)
        cdn.startCdn("http://cdn.test/b.flv")
        withTimeout(2000) { cdn.state.first { it is JsonUtil.Active } }
        player.sink.onReceiveSei("http://cdn.test/a.flv", arrayListOf(7))
        // Waits 500 ms for a speaker list from the other stream. Getting null here means the
        // active b.flv state never took it.
        assertNull(withTimeoutOrNull(500) { cdn.state.first { (it as? JsonUtil.Active)?.speaking == listOf(7) } })
    }
}

/*
 * The listener records each state under a lock and counts a latch down on REMOVE. The test waits
 * on that latch for up to ten seconds, then expects exactly ADD followed by REMOVE and the mask
 * reporting itself expired.
 */
package zk

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** An added mask is announced to listeners and removed again when its duration runs out. */
@RunWith(RobolectricTestRunner::class)
class MaskManagerTest {

    private class TestMask : BaseMask() {
        /**
         * generateFile only names a file; nothing here creates it on disk.
         */
        override suspend fun generateFile() = File("mask")
    }

    @Test
    fun maskIsAddedThenExpires() {
        val manager = MaskManagerImpl()
        val states = mutableListOf<MaskState>()
        val removed = CountDownLatch(1)
        manager.addListener(object : MaskListener {
            override fun onMaskStateChange(state: MaskState, masks: List<Mask>) {
                synchronized(states) { states += state }
                if (state == MaskState.REMOVE) removed.countDown()
            }
        })
        val mask = TestMask().apply { duration = 50 }
        manager.addMask(mask)
        assertEquals(true, removed.await(10, TimeUnit.SECONDS))
        assertEquals(listOf(MaskState.ADD, MaskState.REMOVE), states)
        assertEquals(true, mask.isExpired())
    }
}

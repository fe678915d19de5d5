/*
 * The red packet pop dialog's view model turns each packet the pop repository delivers into the
 * info the dialog shows, clears it on an error, and asks the repository to pop a packet.
 */
package com.daltavia.feature.live.familyroom.redpacket

import android.os.Looper
import app.ralvezo.RedPacketPopRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.RedPacketInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import redpacketmodel.RedPacketState

/**
 * A hand-written repository replaces the real one, so the test controls each state the view model
 * receives.
 */
@RunWith(RobolectricTestRunner::class)
class RedPacketDialogViewModelTest {
    /**
     * states has no replay but an extra buffer of 4, so emit from the test does not suspend on a
     * slow collector. pops counts calls to popRedPacket.
     */
    private class Repo : RedPacketPopRepository {
        val states = MutableSharedFlow<RedPacketState>(extraBufferCapacity = 4)
        var pops = 0
        override suspend fun popRedPacket() { pops++ }
        override fun observeRedPacketInfo(): Flow<RedPacketState> = states
        override suspend fun popRedPacketWithData(dataStr: String) {}
    }

    @Test
    fun packetBecomesDialogInfo() = runBlocking {
        val repo = Repo()
        val vm = RedPacketDialogViewModel(repo)
        // The looper is idled so the view model starts collecting before the first emit. A
        // SharedFlow without replay drops values emitted while nothing collects.
        shadowOf(Looper.getMainLooper()).idle()

        // The packet JSON has id, title, nickname and content but nothing for the third field.
        // That is why the expected RedPacketInfo holds null there.
        repo.states.emit(RedPacketState.Packet("pop", """{"id":"p1","title":"红包","nickname":"Ann","content":"恭喜发财"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RedPacketInfo("p1", "红包", null, "Ann", "恭喜发财"), vm.redPacketInfoFlow.first())

        // An Error state must reset the shown info to null.
        repo.states.emit(RedPacketState.Error("expired"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.redPacketInfoFlow.first())

        vm.getRedPacketInfo()
        // getRedPacketInfo pops asynchronously, so this polls up to 500 × 20 ms = 10 s. Exactly
        // one pop is expected.
        for (i in 0 until 500) { if (repo.pops > 0) break; Thread.sleep(20) }
        assertEquals(1, repo.pops)
    }
}

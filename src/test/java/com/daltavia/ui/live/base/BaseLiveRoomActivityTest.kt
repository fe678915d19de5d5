/*
 * Opens the live room container with a single room in its intent, posts a next-room query, and
 * collects the replies through a subscriber on the default EventBus. The subscriber is registered
 * before the post, and it is unregistered in the finally block, so a failed assertion does not
 * leave it on the process-wide bus for later tests.
 */
package com.daltavia.ui.live.base

import android.content.Intent
import android.os.Looper
import com.daltavia.event.EventBusManager
import com.daltavia.ui.live.base.model.BaseLiveRoom
import liveevent.EventHasNextRoom
import liveevent.EventQueryNextRoom
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The open room container answers, over EventBus, whether a next room follows the current one. */
@RunWith(RobolectricTestRunner::class)
class BaseLiveRoomActivityTest {

    class Answers {
        /**
         * Holds each answer in the order it arrives, so the assertion also catches a duplicate or
         * missing reply. Two replies would give a list of size two, and none would give an empty
         * list.
         */
        val received = ArrayList<Boolean>()

        @Subscribe
        fun onAnswer(event: EventHasNextRoom) {
            received.add(event.hasNext)
        }
    }

    @Test
    fun containerAnswersWhetherANextRoomFollows() {
        val room = BaseLiveRoom().apply { room_id = "v1" }
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, room)
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val answers = Answers()
        EventBus.getDefault().register(answers)
        try {
            EventBusManager.post(EventQueryNextRoom())
            shadowOf(Looper.getMainLooper()).idle()
            // The container holds the one room it was opened with, so no next room follows.
            assertEquals(listOf(false), answers.received)
        } finally {
            EventBus.getDefault().unregister(answers)
            controller.pause().stop().destroy()
        }
    }
}

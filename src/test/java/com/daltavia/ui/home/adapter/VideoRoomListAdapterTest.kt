/*
 * Registers a catcher on the app's event bus and builds the find-love room adapter with no rooms
 * and its footer switched on. It then binds position 0, taps the footer's two showcase entries,
 * and checks the two relocation events the catcher received, in tap order. The catcher is
 * unregistered after each test, so later tests on the same bus see no leftover subscriber.
 */
package com.daltavia.ui.home.adapter

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.daltavia.event.EventBusManager
import com.daltavia.ui.home.PartyFragment
import com.daltavia.ui.live.video.bean.VideoRoom
import databinding.ShowcaseEntranceBinding
import events.RelocateTabEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.binding.VideoItemBinding

/**
 * Collects every RelocateTabEvent posted while it is registered, in arrival order; the test reads
 * them by index.
 */
class RelocateCatcher {
    val events = mutableListOf<RelocateTabEvent>()

    @Subscribe
    fun onRelocate(event: RelocateTabEvent) {
        events.add(event)
    }
}

/** The showcase footer of the find-love room list sends its taps on as tab relocations. */
@RunWith(RobolectricTestRunner::class)
class VideoRoomListAdapterTest {
    private val catcher = RelocateCatcher()

    @After
    fun tearDown() {
        EventBusManager.unregister(catcher)
    }

    @Test
    fun footerEntrancesRelocateToPartyCategoryAndListTab() {
        EventBusManager.register(catcher)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val adapter = VideoRoomListAdapter(context, ArrayList<VideoRoom>(), false)
        adapter.setShowFooter(true)
        // With no rooms in the list, position 0 is taken as the footer row; its view type picks
        // the layout that the footer binding below reads.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        val footer = ShowcaseEntranceBinding.bind(VideoItemBinding.bind(holder.itemView).footerItem.root)
        footer.ktvView.performClick()
        footer.secondTabView.performClick()

        // Two taps must give exactly two events. The first carries the party sub-tab with the KTV
        // category as its extra, and the second targets tab position 2.
        assertEquals(2, catcher.events.size)
        assertEquals("party", catcher.events[0].subTabName)
        assertEquals(PartyFragment.KTV_CATEGORY, catcher.events[0].extra)
        assertEquals(2, catcher.events[1].position)
    }
}

package com.daltavia.feature.live.familyroom.top

import android.app.Activity
import android.view.LayoutInflater
import com.daltavia.feature.live.familyroom.top.adapter.TopOnlineMemberAvatarAdapter
import com.daltavia.feature.live.familyroom.top.adapter.TopOnlineMemberAvatarViewHolder
import com.daltavia.feature.live.familyroom.top.databinding.ItemTopOnlineMemberAvatarBindingImpl
import com.daltavia.feature.live.familyroom.top.bean.RoomOnlineMemberBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Family room top bar: the online-avatar strip inflates its cell and reports the tapped member's id. */
@RunWith(RobolectricTestRunner::class)
class TopOnlineMemberAvatarAdapterTest {
    @Test
    fun tapOnAvatarReportsMemberId() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = mutableListOf<String?>()
        val adapter = TopOnlineMemberAvatarAdapter(
            listOf(RoomOnlineMemberBean(id = "11", avatarUrl = "a"), RoomOnlineMemberBean(id = "22")),
        )
        // The adapter inflates through DataBindingUtil, which needs the app's mapper (not yet in the
        // build); the cell is bound here from the same layout with its binding class.
        val cell = LayoutInflater.from(activity).inflate(Layouts.topOnlineMemberAvatar, null)
        val holder = TopOnlineMemberAvatarViewHolder(ItemTopOnlineMemberAvatarBindingImpl(null, cell)) { tapped += it }
        adapter.onBindViewHolder(holder, 1)
        holder.binding.layoutAvatar.performClick()
        assertEquals(2, adapter.itemCount)
        assertEquals(listOf<String?>("22"), tapped)
    }
}

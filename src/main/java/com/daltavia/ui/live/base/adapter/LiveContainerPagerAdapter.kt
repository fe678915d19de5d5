/*
 * Pages of BaseLiveRoomActivity's vertical pager: one LiveContainerFragment per entry of the
 * container view model's room list, told its position, so it can find that room's state.
 */
package com.daltavia.ui.live.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class LiveContainerPagerAdapter(
    activity: FragmentActivity,
    private val roomList: List<*>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = roomList.size

    override fun createFragment(position: Int): Fragment = LiveContainerFragment.newInstance(position)
}

/*
 * Shows or hides the task float and sets the bottom margin of the task layout each time the view
 * model emits room info. Both decisions are recomputed on every emission from currentRoom(),
 * isMultiRoom() and the fragment's mShowTaskRewardUi flag.
 */
package com.daltavia.feature.live.familyroom

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.flow.FlowCollector
import ktv.ChatRoomInfo
import common.DensityUtils
import com.obrovan.core.liveroom.utils.LiveRoomUtils

class TaskLayoutEmitter(
	private val fragment: FamilyRoomFragment,
) : FlowCollector<ChatRoomInfo> {
	override suspend fun emit(value: ChatRoomInfo) {
		updateTaskFloat(value)
	}

	private suspend fun updateTaskFloat(info: ChatRoomInfo) {
		// 更新任务悬浮控件可见性
		fragment.mBinding.taskFloat.visibility =
			if ((fragment.mRoomViewModel.currentRoom()?.let {
					LiveRoomUtils.isFamilyRoom(it)
				} ?: false) || !fragment.mRoomViewModel.isMultiRoom() && !fragment.mShowTaskRewardUi
			) {
				View.GONE
			} else {
				View.VISIBLE
			}
		// 调整任务浮层的底部间距
		val taskFloatLayoutParams = fragment.mBinding.familyRoomTaskFl.layoutParams as ConstraintLayout.LayoutParams
		// Family rooms and multi-rooms get a 160dp margin and all other rooms get 220dp; a null
		// current room falls through to the multi-room check.
		taskFloatLayoutParams.bottomMargin = if (fragment.mRoomViewModel.currentRoom()?.let {
				LiveRoomUtils.isFamilyRoom(it)
			} == true
		) {
			DensityUtils.dpToPx(160)
		} else {
			DensityUtils.dpToPx(if (fragment.mRoomViewModel.isMultiRoom()) 160 else 220)
		}
		// Assigning layoutParams back makes the view request a new layout, so the changed margin
		// is applied.
		fragment.mBinding.familyRoomTaskFl.layoutParams = taskFloatLayoutParams
	}
}

/*
 * Maps integer game event codes to fragment actions. Code 1 hides the game panel, 2 adds the
 * live-closed fragment, and 3 closes the game and finishes the host activity.
 */
package com.daltavia.feature.live.familyroom

import android.view.View
import com.obrovan.core.game.GameModule
import com.obrovan.core.game.common.event.CloseGameEvent
import kotlinx.coroutines.flow.FlowCollector

class GameEventEmitter(
	private val fragment: FamilyRoomFragment,
) : FlowCollector<Int> {
	override suspend fun emit(value: Int) {
		handleGameEvent(value)
	}

	private fun handleGameEvent(code: Int) {
		// 处理游戏事件码，分别执行隐藏、关闭、退出操作
		when (code) {
			1 -> fragment.mBinding.gamePanel.visibility = View.GONE
			2 -> fragment.addLiveClosedFragment()
			3 -> {
				// The close event goes out before the activity finishes. If the activity is null,
				// only the finish call is skipped.
				GameModule.sendEvent(CloseGameEvent())
				fragment.activity?.finish()
			}
		}
	}
}

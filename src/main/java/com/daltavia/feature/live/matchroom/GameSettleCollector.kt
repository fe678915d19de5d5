/*
 * Turns each game settle event into a GameSettleDialog, and lets that dialog restart the game with
 * the current game ids. GameSettleJob drives it from the view model's settle flow. restartGame
 * reads the game start flow's value only when the dialog calls back.
 */
package com.daltavia.feature.live.matchroom

import com.obrovan.core.liveroom.repo.bean.LiveGameSettle
import com.daltavia.feature.live.game.GameSettleDialog
import kotlinx.coroutines.flow.FlowCollector

/***
 * 目的：
 *  - 接收并处理房间内「游戏结算信息」事件（LiveGameSettle）。
 *  - 当 context 可用且结算列表不为空列表时，展示「游戏结算对话框」。
 *  - 对话框回调时，会以当前游戏上下文再次发起游戏（startGame）。
 *
 * 与外部状态的关系：
 *  - 依赖 viewModel.getLiveGameStartFlow() 获取当前游戏上下文（gameId、gameRoomId、source）。
 *  - 不直接操作 UI 点击，仅通过 GameSettleDialog 回调触发 restartGame。
 *
 * 数据流：liveGameSettleFlow -> FlowCollector.emit() -> onGameSettle()
 */
internal class GameSettleCollector(private val owner: LiveMatchRoomFragment) : FlowCollector<LiveGameSettle> {

    /**
     * 当收到结算对象时触发。
     *
     * 逻辑：
     *  1. 确保 context 不为空。
     *  2. 若结算列表不为 null 且为空，直接返回，不弹窗。
     *  3. 弹出 GameSettleDialog，并传入结算数据列表（为 null 时传空列表）。
     *  4. 对话框回调时，调用 restartGame，传递当前游戏上下文信息。
     *
     * @param value LiveGameSettle 数据对象，含结算列表。
     */
    override suspend fun emit(value: LiveGameSettle) {
        onGameSettle(value)
    }

    suspend fun onGameSettle(value: LiveGameSettle) {
        // A null context, as when the fragment is detached, skips the dialog and the event is
        // dropped.
        val context = owner.context
        if (context != null) {
            val list = value.list
            // A null list still shows the dialog with an empty list; only a non-null empty list
            // suppresses it.
            if (list != null && list.isEmpty())
                return
            GameSettleDialog(context, value.list ?: emptyList()) {
                restartGame(owner)
            }.show()
        }
    }

    /**
     * 结算对话框回调后的动作。
     *
     * 实现方式：
     *  - 通过 viewModel.startGame() 发起游戏请求，复用当前 game 上下文（gameId、gameRoomId、source）。
     *
     * @param owner 当前 Fragment 实例。
     */
    companion object {
        private fun restartGame(owner: LiveMatchRoomFragment) {
            // The ids come from the start flow's value at callback time, not settle time. If that
            // value is null, all three pass as null.
            owner.viewModel.startGame(
                owner.viewModel.getLiveGameStartFlow().value?.gameId,
                owner.viewModel.getLiveGameStartFlow().value?.gameRoomId,
                owner.viewModel.getLiveGameStartFlow().value?.source,
                true
            )
        }
    }
}

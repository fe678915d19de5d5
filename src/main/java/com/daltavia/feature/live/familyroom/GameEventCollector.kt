/*
 * Passes each game event code to a GameEventEmitter and suspends while collecting.
 */
package com.daltavia.feature.live.familyroom

suspend fun GameEventCollector(fragment: FamilyRoomFragment) {
    // 收集游戏事件流，处理隐藏/关闭/退出等命令
    fragment.mRoomViewModel.gameEventFlow()
        .collect(GameEventEmitter(fragment))
}

/*
 * Runs a fresh TaskLayoutEmitter on each room info emission and suspends until the flow completes
 * or is cancelled.
 */
package com.daltavia.feature.live.familyroom

suspend fun TaskLayoutCollector(fragment: FamilyRoomFragment) {
    // 收集房间信息流，触发 TaskLayoutEmitter 调整任务浮层显隐与位置
    fragment.mRoomViewModel.taskLayoutFlow()
        .collect(TaskLayoutEmitter(fragment))
}

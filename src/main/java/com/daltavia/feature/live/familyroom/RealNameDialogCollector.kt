/*
 * Sends each real-name dialog event to a RealNameDialogEmitter and suspends while collecting.
 */
package com.daltavia.feature.live.familyroom

suspend fun RealNameDialogCollector(fragment: FamilyRoomFragment) {
    // 收集实名认证弹窗事件，负责显示实名对话框
    fragment.mRoomViewModel.realNameDialogFlow()
        .collect(RealNameDialogEmitter(fragment))
}

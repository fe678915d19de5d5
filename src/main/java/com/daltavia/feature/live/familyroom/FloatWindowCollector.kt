/*
 * Sends each float-window signal to a FloatWindowEmitter and suspends while the flow is collected.
 */
package com.daltavia.feature.live.familyroom

suspend fun FloatWindowCollector(fragment: FamilyRoomFragment) {
    // 收集悬浮窗权限请求信号，触发权限引导弹窗
    fragment.mRoomViewModel.floatWindowFlow()
        .collect(FloatWindowEmitter(fragment))
}

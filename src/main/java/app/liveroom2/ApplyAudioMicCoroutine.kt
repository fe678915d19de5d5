/*
 * Clears the view model's applying-audio-mic flag after a one-second pause, running in the
 * caller's scope.
 */
package app.liveroom2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.ApplyAudioMicCoroutine(vm: LiveRoomViewModel) {
    // 延迟1000毫秒后重置上麦申请中的标记 (the view model keeps it as muteInProgress)
    delay(1000)
    vm.muteInProgress.set(false)
}

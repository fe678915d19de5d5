/*
 * Once the view model's ready latch completes, picks a role label for users who are not
 * audience-only and passes it to updateUserRole.
 */
package app.liveroom2

class ToastTextLambda(private val viewModel: LiveRoomViewModel) {
    suspend operator fun invoke() {
        viewModel.readyLatch.await()
        if (!viewModel.isAudienceOnly()) {
            // Checks run in order: video seat, then audio seat, then audience audio mic. Only the
            // audience mic case also sets the room mode.
            val roomMode = when {
                viewModel.hasVideoSeat() -> "视频嘉宾"
                viewModel.hasAudioSeat() -> "语音嘉宾"
                viewModel.hasAudienceAudioMic() -> {
                    viewModel.setRoomMode("语音直连")
                    "观众麦"
                }
                else -> "观众"
            }
            viewModel.updateUserRole(roomMode)
        }
    }
}

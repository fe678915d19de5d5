/*
 * Waits two seconds, then runs a face check, but only when the live configuration exists and its
 * face-check switch is on.
 */
package app.liveroom2

import com.obrovan.core.liveroom.config.getLiveV3Configuration
import facecheck.FaceCheckHelper
import kotlinx.coroutines.delay

class FaceCheckDelayLambda(private val viewModel: LiveRoomViewModel, private val mode: Int) {
    suspend operator fun invoke() {
        delay(2000)
        getLiveV3Configuration()?.takeIf { it.faceCheckSwitch }?.let {
            FaceCheckHelper.checkFace(
                viewModel.micConfig.channel(),
                mode,
                viewModel.liveRoom.value?.roomId.toString(),
                viewModel.liveRoom.value?.liveId.toString(),
                viewModel.liveRoom.value?.mode ?: 0
            )
        }
    }
}

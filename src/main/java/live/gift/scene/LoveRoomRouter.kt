/*
 * Opens a love-call (1v1) room: the room screen with the call's scene, camera state and match id
 * from VideoRoomExt.
 */
package live.gift.scene

import android.content.Context
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt

fun LiveRoomRouter.openRoom(context: Context?, room: MelveRenRoom, ext: VideoRoomExt?) {
    MelveRenActivity.show(
        context, room, ext?.scene1v1, if (ext?.cameraOn1v1 == true) 1 else 0,
        null, null, ext?.uniqueId1v1, ext?.cancelWelvoTia1v1 ?: false
    )
}

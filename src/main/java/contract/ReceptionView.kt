/*
 * View side of ReceptionPresenter: gets the reception room the server offered (null when none),
 * or the video room to go to straight away.
 */
package contract

import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.login.bean.RegisterLiveReceptionRoom

interface ReceptionView {
    fun handleGotRoomResult(room: RegisterLiveReceptionRoom?)

    fun handleGotoVideoRoom(room: VideoRoom?)
}

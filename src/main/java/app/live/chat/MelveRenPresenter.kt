/*
 * Gives a live room presenter access to the view's dialog set and to the current room held by
 * PkLiveRoomPresenter. It also keeps the logged-in member and the configuration, both read once at
 * construction.
 */
package app.live.chat

import android.app.Dialog
import android.text.TextUtils
import app.delegate.ActivityStateChecker
import app.live.view.LiveRoomView
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder

open class MelveRenPresenter(var view: LiveRoomView?, var melveRenManager: PkLiveRoomPresenter?) {

    var currentMember: CurrentMember? = ExtCurrentMember.mine(ActivityStateChecker.getAppContext())
    var configuration: V3Configuration? = ConfigHolder.getV3Configuration()

    fun addDialog(dialog: Dialog?) {
        view?.addToDialogSet(dialog)
    }

    fun getPkLiveRoom(): PkLiveRoom? {
        return melveRenManager?.currentRoom()
    }

    fun isRoomOwner(): Boolean{
        // Ownership needs a non-empty room member id equal to the current member's id, so a null
        // room or empty id gives false.
        if(!TextUtils.isEmpty(getPkLiveRoom()?.member?.id) && getPkLiveRoom()?.member?.id == currentMember?.id){
            return true
        }
        return false
    }

}

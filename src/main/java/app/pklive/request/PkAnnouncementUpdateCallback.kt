/*
 * Handles the update-announcement response. onSuccess gets the data only when isSuccessful is true and
 * code is 0. Every other response shows a toast of the body's error, which is null when there is
 * no body.
 */
package app.pklive.request

import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.live.pk_live.bean.PKRoomAnnouncementBean
import rD.sa_2
import rD.sad
import rD.sc_2

class PkAnnouncementUpdateCallback(
    private val onSuccess: (PKRoomAnnouncementBean?) -> Unit
): sc_2<ResponseBaseBean<PKRoomAnnouncementBean?>> {
    /**
     * Transport failures show nothing and never call onSuccess.
     */
    override fun onFailure(
        call: sa_2<ResponseBaseBean<PKRoomAnnouncementBean?>>,
        t: Throwable
    ) {

    }

    override fun onResponse(
        call: sa_2<ResponseBaseBean<PKRoomAnnouncementBean?>>,
        response: sad<ResponseBaseBean<PKRoomAnnouncementBean?>>
    ) {
        if(response.isSuccessful && response.body()?.code == 0) {
            onSuccess(response.body()?.data)
        }else{
            ToastUtil.showToast(response.body()?.error)
        }
    }

}

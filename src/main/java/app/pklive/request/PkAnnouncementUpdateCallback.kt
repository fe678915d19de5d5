/*
 * Handles the update-announcement response. onSuccess gets the data only when isSuccessful is true and
 * code is 0. Every other response shows a toast of the body's error, which is null when there is
 * no body.
 */
package app.pklive.request

import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.live.pk_live.bean.PKRoomAnnouncementBean
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

class PkAnnouncementUpdateCallback(
    private val onSuccess: (PKRoomAnnouncementBean?) -> Unit
): Callback<ResponseBaseBean<PKRoomAnnouncementBean?>> {
    /**
     * Transport failures show nothing and never call onSuccess.
     */
    override fun onFailure(
        call: Call<ResponseBaseBean<PKRoomAnnouncementBean?>>,
        t: Throwable
    ) {

    }

    override fun onResponse(
        call: Call<ResponseBaseBean<PKRoomAnnouncementBean?>>,
        response: Response<ResponseBaseBean<PKRoomAnnouncementBean?>>
    ) {
        if(response.isSuccessful && response.body()?.code == 0) {
            onSuccess(response.body()?.data)
        }else{
            ToastUtil.showToast(response.body()?.error)
        }
    }

}

/*
 * Handles the fetch-announcement response. When the response is successful (isSuccessful), code 0 passes the data, which may be
 * null, to onSuccess, and any other code shows a toast with the body's error text. Failures, and
 * responses that are not successful, do nothing.
 */
package app.pklive.request

import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.live.pk_live.bean.PKRoomAnnouncementBean
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

/**
 * 获取PK房间公告回调
 */
class PkAnnouncementFetchCallback(
    private val onSuccess: (PKRoomAnnouncementBean?) -> Unit
): Callback<ResponseBaseBean<PKRoomAnnouncementBean?>> {
    override fun onFailure(
        call: Call<ResponseBaseBean<PKRoomAnnouncementBean?>>,
        t: Throwable
    ) {

    }

    override fun onResponse(
        call: Call<ResponseBaseBean<PKRoomAnnouncementBean?>>,
        response: Response<ResponseBaseBean<PKRoomAnnouncementBean?>>
    ) {
        if(response.isSuccessful) {
            // A null body() makes the code null, which does not equal 0, so the toast branch runs
            // with a null error.
            if(response.body()?.code == 0) {
                onSuccess(response.body()?.data)
            }else{
                ToastUtil.showToast(response.body()?.error)
            }
        }
    }

}

/*
 * Handles a video-auth URI by requesting the member's info and then, in VideoAuthCallback, either
 * showing a status toast or opening the FV_BIO_ONLY auth dialog.
 */
package app.schema

import android.net.Uri
import scene.AuthScene
import authdialog.AuthDialogLauncher
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.ui.me.bean.V2Member
import member.MemberInfoRepository
import retrofit2.Call
import retrofit2.Response
import scheme.SchemeHandler
import toast.ToastUtil

class VideoAuthSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        MemberInfoRepository.requestMemberInfo(
            AppContextHolder.getAppContext(), VideoAuthCallback()
        )
    }

    private class VideoAuthCallback : MemberInfoRepository.RequestCallback {
        override fun onResponse(call: Call<V2Member>?, response: Response<V2Member>?) {
            // Only when se() is true is the status checked. Otherwise the "请求错误" toast is shown.
            if (response?.isSuccessful == true) {
                val member = response.body()
                val status = member?.video_auth?.status
                // "checking" and "avaliable" each show a toast. Any other value, including a null
                // member or status, opens the dialog with clearTop false and checkAutoAuth 0.
                if (status == "checking") {
                    ToastUtil.show("审核中")
                } else if (status == "avaliable") {
                    ToastUtil.show("已认证")
                } else {
                    AuthDialogLauncher.launch(
                        activity = null,
                        scene = AuthScene.FV_BIO_ONLY,
                        clearTop = false,
                        checkAutoAuth = 0
                    )
                }
            } else {
                ToastUtil.show("请求错误")
            }
        }

        override fun onFailure(call: Call<V2Member>?, t: Throwable?) {
            // A transport failure shows "网络错误" instead of opening anything.
            ToastUtil.show("网络错误")
        }
    }
}

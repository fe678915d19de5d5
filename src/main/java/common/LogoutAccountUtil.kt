/*
 * The login screens' answer to an account whose cancellation (logout) is still pending: a dialog
 * shows the server's text and offers to revoke the cancellation, which is sent as
 * updateLogoutStatus with the screen's CancelLogoutRequestBody. The screen's callback hears the
 * end of the revoke request (onFail, after which its login goes on) or the member's refusal
 * (onCancel / showToast).
 */
package common

import android.app.Activity
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.login.bean.CancelLogoutRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutAccountUtil(private val activity: Activity?, private val callback: LogoutCallback?) {

    /** What the login screen does after the dialog; every step is optional. */
    abstract class LogoutCallback {
        /** The revoke request has ended (either way); the screen goes on with its login. */
        open fun onFail() {}

        /** The member kept the cancellation. */
        open fun onCancel() {
            showToast()
        }

        open fun showToast() {}
    }

    private var dialog: CustomTextHintDialog? = null

    /** Shows the pending-cancellation text [content] with the choice to revoke it. */
    fun show(content: String?, body: CancelLogoutRequestBody) {
        val host = activity ?: return
        if (host.isFinishing) return
        dialog?.dismiss()
        dialog = CustomTextHintDialog(host)
            .setTitleText("账号注销中")
            .setContentText(content ?: "")
            .setPositiveText("撤销注销")
            .setNegativeText("取消")
            .setOnClickListener(object : CustomTextHintDialog.ClickListener {
                override fun onPositiveClick(dialog: CustomTextHintDialog) {
                    dialog.dismiss()
                    revoke(body)
                }

                override fun onNegativeClick(dialog: CustomTextHintDialog) {
                    dialog.dismiss()
                    callback?.onCancel()
                }
            })
        dialog?.show()
    }

    /**
     * A failed login: with the server's message the revoke dialog is shown, without one the
     * member is told the login did not go through.
     */
    fun handleError(result: ApiResult?, body: CancelLogoutRequestBody) {
        val message = result?.msg
        if (message.isNullOrEmpty()) {
            callback?.onCancel()
        } else {
            show(message, body)
        }
    }

    fun onLoginError(result: ApiResult?, body: CancelLogoutRequestBody) = handleError(result, body)

    private fun revoke(body: CancelLogoutRequestBody) {
        NetworkManager.createService(ApiService::class.java).updateLogoutStatus(body)
            .enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    callback?.onFail()
                }

                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    callback?.onFail()
                }
            })
    }
}

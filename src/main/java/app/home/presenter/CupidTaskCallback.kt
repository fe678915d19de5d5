/*
 * When the cupid mission says a video room is still to be opened (status 1), shows the reminder
 * dialog once on the main screen.
 */
package app.home.presenter

import com.daltavia.ui.live.video.CupidOpenVideoAttentionDialog
import com.daltavia.ui.live.video.bean.CupidTaskBean
import util.ContextUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CupidTaskCallback(private val presenter: MainPresenter) : Callback<CupidTaskBean> {
    override fun onResponse(call: Call<CupidTaskBean>, response: Response<CupidTaskBean>) {
        val bean = response.body() ?: return
        if (!response.isSuccessful || bean.status != 1) return
        val activity = presenter.hostActivity
        if (!ContextUtils.isValid(activity) || presenter.cupidAttentionDialog?.isShowing == true) return
        presenter.cupidAttentionDialog = CupidOpenVideoAttentionDialog(activity, bean.desc).also { it.show() }
    }

    override fun onFailure(call: Call<CupidTaskBean>, t: Throwable) {
    }
}

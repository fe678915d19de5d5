/*
 * Shows the cupid love task's progress on the main screen while the task is not complete.
 */
package app.home.presenter

import com.daltavia.ui.live.video.CupidsTaskProgressTipDialog
import com.daltavia.ui.live.video.bean.CupidsTaskProgress
import util.ContextUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns the server's cupid love task progress reply into a tip dialog on the main screen; failures
 * show nothing.
 */
class CupidTaskProgressCallback(private val presenter: MainPresenter) : Callback<CupidsTaskProgress> {
    override fun onResponse(call: Call<CupidsTaskProgress>, response: Response<CupidsTaskProgress>) {
        val bean = response.body() ?: return
        // Stops unless the reply succeeded and the task has a positive total that is not yet
        // reached: total 5 with progress 3 goes on, while progress 5 or total 0 stops here.
        if (!response.isSuccessful || bean.total <= 0 || bean.progress >= bean.total) return
        val activity = presenter.hostActivity
        // A dialog that is already showing is kept, so repeated replies never stack dialogs.
        if (!ContextUtils.isValid(activity) || presenter.cupidTaskProgressDialog?.isShowing == true) return
        // Without a server description the count is shown instead, e.g. progress 3 of total 5
        // gives "3/5".
        val text = bean.desc ?: "${bean.progress}/${bean.total}"
        presenter.cupidTaskProgressDialog = CupidsTaskProgressTipDialog(activity, text).also { it.show() }
    }

    override fun onFailure(call: Call<CupidsTaskProgress>, t: Throwable) {
    }
}

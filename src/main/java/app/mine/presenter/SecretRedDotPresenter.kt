/*
 * Tracks, per signed-in member, a boolean preference keyed by the member uid plus a fixed suffix.
 * showRedDot returns the negation of the stored flag, so calling updateReddot(true) makes later
 * showRedDot calls return false.
 */
package app.mine.presenter

import app.delegate.ActivityStateChecker
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PrefKeyHelper
import com.daltavia.utils.Preferences

object SecretRedDotPresenter {

    @JvmStatic
    fun showRedDot(): Boolean {
        // The key carries the uid, so each member on the device keeps a separate flag.
        val showKey = ExtCurrentMember.uid() + "setting_secret_reddot"
        val result = Preferences.getBoolean(ActivityStateChecker.getAppContext(), PrefKeyHelper.getKey(showKey))
        LogUtils2.i("SecretRedDotPresenter", "showReddot ,result = $result")
        return !result
    }

    @JvmStatic
    fun updateReddot(showReddot: Boolean) {
        Preferences.putBoolean(
            PrefKeyHelper.getKey(ExtCurrentMember.uid() + "setting_secret_reddot"),
            showReddot
        )
        LogUtils2.i("SecretRedDotPresenter", "updateReddot ,value = $showReddot")
    }
}

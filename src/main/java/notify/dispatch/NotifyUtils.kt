/*
 * Keeps a date string in the primary store to record whether the app was already entered from a
 * push today. Callers read isFirstEnterTodayByPush before calling markTodayEnteredByPush.
 */
package notify.dispatch

import toolkit.DateUtils
import log.Logger2
import storage.StorageManager

object NotifyUtils {

    private val TAG = NotifyUtils.javaClass.simpleName

    /**
     * 今天是否还未通过推送进入过应用
     */
    @JvmStatic
    fun isFirstEnterTodayByPush(): Boolean {
        val lastDate = StorageManager.getPrimaryStore().getString("every_day_into_app_first")
        val today = DateUtils.today()
        // Any stored value other than today's date counts as a first entry today.
        return today != lastDate
    }

    /**
     * 记录今天已通过推送进入应用
     */
    @JvmStatic
    fun markTodayEnteredByPush() {
        Logger2.d(TAG, "markTodayEnteredByPush")
        StorageManager.getPrimaryStore().put("every_day_into_app_first", DateUtils.today())
    }

}

/*
 * Data of the "me" tab's friend counts: the counts from the server (v3/relations/count), the follower
 * badge clear (v3/relations/followeds_badge) and the unread count of the local recent-visitor
 * conversation. Answers come on the main thread.
 */
package friendsmodel

import android.os.Handler
import android.os.Looper
import app.api.ApiResultHandler
import app.dbmonitor.AppDatabaseHolder
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.me.bean.FriendsCountBean
import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendsCountModel {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** [callback] gets the counts, or null when the call fails. */
    fun fetchFriendsCount(callback: (FriendsCountBean?) -> Unit) {
        ApiResultHandler.getAppealService().getFriendsCount().enqueue(object : Callback<ResponseBaseBean<FriendsCountBean>> {
            override fun onResponse(call: Call<ResponseBaseBean<FriendsCountBean>>, response: Response<ResponseBaseBean<FriendsCountBean>>) {
                callback(response.body()?.takeIf { response.isSuccessful && it.isSuccess }?.data)
            }

            override fun onFailure(call: Call<ResponseBaseBean<FriendsCountBean>>, t: Throwable) {
                callback(null)
            }
        })
    }

    fun clearFollowedBadge() {
        ApiResultHandler.getAppealService().clearFollowedsBadge().enqueue(object : Callback<ResponseBaseBean<ApiResult>> {
            override fun onResponse(call: Call<ResponseBaseBean<ApiResult>>, response: Response<ResponseBaseBean<ApiResult>>) {}

            override fun onFailure(call: Call<ResponseBaseBean<ApiResult>>, t: Throwable) {}
        })
    }

    /** Read off the main thread; [callback] gets 0 when the table can't be read. */
    fun fetchVisitorUnreadCount(callback: (Int) -> Unit) {
        Thread {
            val count = try {
                AppDatabaseHolder.getDatabase().openHelper.readableDatabase
                    .query("SELECT IFNULL(SUM(unread_count), 0) FROM conversation WHERE conversation_type = ?", arrayOf<Any>("recent_visitor"))
                    .use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }
            } catch (e: Exception) {
                0
            }
            mainHandler.post { callback(count) }
        }.start()
    }
}

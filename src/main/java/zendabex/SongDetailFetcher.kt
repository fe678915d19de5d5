/*
 * Requests a song's details by id through TopicsService. When the context is missing or the id is
 * empty, it reports CODE_FAILURE to the listener synchronously and returns null. Otherwise it
 * enqueues the call and returns it. The callbacks log, and they show errors through
 * ErrorMessageHelper when the network is available. A failed request and a successful response
 * are reported to the listener.
 */
package zendabex

import android.content.Context
import api.TopicsService
import app.moment.MomentAnalytics
import app.moment.ResString
import app.network3.NetworkManager
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.feature.moment.common.bean.Song
import errors.ErrorMessageHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.StringUtils
import util.NetworkUtils

class SongDetailFetcher {
    interface SongDetailListener {
        /**
         * body is null for every failure reported here.
         */
        fun onResult(code: Int, body: Song?)
    }

    companion object {
        val TAG = SongDetailFetcher::class.java.simpleName

        val CODE_SUCCESS = 1
        val CODE_FAILURE = 2

        /**
         * Arguments reach the service in the order id, sceneType, playDuration. playDuration and
         * sceneType are passed through unchanged.
         */
        fun fetchSongDetail(
            context: Context?,
            id: String?,
            playDuration: Int,
            sceneType: Int,
            listener: SongDetailListener?
        ): Call<Song>? {
            MomentAnalytics.logger.i(
                TAG,
                "getSongDetail :: context = $context, id = $id, sceneType = $sceneType, playDuration = $playDuration"
            )
            // A missing context fails quietly, because a toast needs something to show on.
            if (context == null) {
                listener?.onResult(CODE_FAILURE, null)
                return null
            }

            // The toast appears only when a listener exists, so with a null listener an empty id
            // returns null with no feedback.
            if (StringUtils.isEmpty(id)) {
                if (listener != null) {
                    ToastUtil.showToast(ResString.errorText)
                }
                listener?.onResult(CODE_FAILURE, null)
                return null
            }

            val call =
                NetworkManager.instance.createService(TopicsService::class.java).getSongDetail(id, sceneType, playDuration)
            call.enqueue(
                object : Callback<Song> {
                    override fun onFailure(call: Call<Song>?, t: Throwable?) {
                        MomentAnalytics.logger.i(TAG, "getSongDetail :: onFailure ::")
                        listener?.onResult(CODE_FAILURE, null)
                        // Both callbacks return silently while the network is down, so offline
                        // failures show nothing.
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            return
                        }

                        ErrorMessageHelper.showError(context, t, "请求失败")
                    }

                    override fun onResponse(call: Call<Song>?, response: Response<Song>?) {
                        MomentAnalytics.logger.i(TAG, "getSongDetail :: onResponse ::")
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            return
                        }

                        // A successful body is logged and passed to the listener.
                        if (response?.isSuccessful() == true) {
                            val body = response.body()
                            MomentAnalytics.logger.i(TAG, "getSongDetail :: onResponse ::\nbody = $body")
                            listener?.onResult(CODE_SUCCESS, body)
                        } else {
                            // The listener gets CODE_FAILURE. A null response shows nothing; a
                            // non-successful one goes to ErrorMessageHelper.
                            listener?.onResult(CODE_FAILURE, null)
                            response?.let { ErrorMessageHelper.showError(context, it) }
                        }
                    }
                })
            return call
        }
    }
}

/*
 * The moment themes (v3/moments/subjects) and each theme's latest moments (v3/moments/subjects/moments)
 * for the theme list (MomentThemePresenter). Answers are handed back on the main thread: success, the
 * list, and for the themes the error text of a failure.
 */
package momentdata

import android.os.Handler
import android.os.Looper
import app.moment.api.MomentApi
import app.network3.NetworkManager
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentTheme
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MomentThemeRepository {

    private val api: MomentApi get() = NetworkManager.createService(MomentApi::class.java)
    private val main = Handler(Looper.getMainLooper())

    fun getThemes(callback: (success: Boolean, themes: List<MomentTheme>?, message: String?) -> Unit) {
        api.getThemes().enqueue(answer { ok, body, message -> callback(ok, body, message) })
    }

    /** The theme's moments from the newest on (no last moment id). */
    fun getThemeMoments(themeId: String?, callback: (success: Boolean, moments: List<Moment>?) -> Unit) {
        api.getThemeMomentsCall(themeId.orEmpty(), "").enqueue(answer { ok, body, _ -> callback(ok, body) })
    }

    private fun <T> answer(deliver: (Boolean, T?, String?) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val message = if (response.isSuccessful) null else response.message()
            main.post { deliver(response.isSuccessful, response.body(), message) }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            main.post { deliver(false, null, t.message) }
        }
    }
}

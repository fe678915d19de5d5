/*
 * The app stores' install referrers: getReferrers asks each store's reader (on this device only
 * the store that installed the app answers), saveReferrers keeps what was read in the app store
 * (key market_referrers, JSON) so later launches still have it, and isTraceReported tells
 * whether the store attribution went out already (then nothing needs reading).
 */
package referrer

import android.content.Context
import app.referrer.GiftSendOptions
import app.referrer2.ReferrerState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrovan.core.market.domestic.state.ReferrerBean
import storage.StorageManager

class ReferrerRepository(private val clients: List<GiftSendOptions>) {

    private val gson = Gson()

    fun isTraceReported(): Boolean =
        StorageManager.secondaryStore.getBoolean("action_market_attribution_reported", false)

    fun getReferrers(context: Context): List<ReferrerBean> =
        clients.mapNotNull { (it.getReferrerState(context) as? ReferrerState.Referrer)?.bean }

    fun getCachedReferrers(): List<ReferrerBean> {
        val json = StorageManager.secondaryStore.getString(KEY, "")
        if (json.isNullOrEmpty()) return emptyList()
        return runCatching {
            gson.fromJson<List<ReferrerBean>>(json, object : TypeToken<List<ReferrerBean>>() {}.type)
        }.getOrNull().orEmpty()
    }

    /** Keeps [referrers] in place of the saved ones of the same stores. */
    fun saveReferrers(referrers: List<ReferrerBean>) {
        if (referrers.isEmpty()) return
        val stores = referrers.map { it.type }.toSet()
        val kept = getCachedReferrers().filter { it.type !in stores }
        StorageManager.secondaryStore.putString(KEY, gson.toJson(kept + referrers))
    }

    private companion object {
        const val KEY = "market_referrers"
    }
}

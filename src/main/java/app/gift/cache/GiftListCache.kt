/*
 * Caches gift-list responses in memory, keyed by scene, gift type, flag, new scene and target id, for a
 * lifetime read from remote configuration. getGiftListWithCache answers synchronously from a fresh
 * entry or falls through to fetchGifts, which queries the network asynchronously and stores
 * successful non-package responses with a timestamp. Every path ends in one onSuccess call, with
 * null on failure.
 */
package app.gift.cache

import app.api.ApiResultHandler
import app.delegate.ActivityStateChecker
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.TimeUtil
import com.daltavia.ui.gift.bean.GiftResponse
import com.daltavia.ui.gift.widget.GiftBackPackManager
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object GiftListCache {
    val TAG = GiftListCache::class.java.simpleName
    /**
     * Entries never expire by themselves; a stale one is only removed when it is next looked up or
     * overwritten by a fetch.
     */
    val cacheMap: HashMap<String, GiftResponse> = HashMap()

    // 缓存时长：配置中的分钟数换算为毫秒
    private val cacheDurationMs: Long =
        PreferenceUtils.getV3Configuration(ActivityStateChecker.getAppContext())?.gift_list_cache_time?.times(60000L)
            ?: 0L

    fun getGiftListWithCache(
        withCache: Boolean,
        scene: String?,
        giftType: String?,
        flag: Int,
        newScene: String?,
        targetId: String?,
        onSuccess: Function1<GiftResponse?, Unit>
    ) {
        LogUtils2.i(
            TAG,
            ("getGiftListWithCache :: withCache = " + withCache + "  scene = " + scene + "  gift_type = " + giftType + "  flag = " + flag + " new_scene = " + newScene + " cacheDuratio = " + cacheDurationMs)
        )
        // A zero duration, from missing configuration or a zero setting, disables caching; the
        // value is read once at object initialization, e.g. 5 minutes gives 300000 ms.
        if (!withCache || cacheDurationMs <= 0) {
            // 不使用缓存
            fetchGifts(scene, giftType, flag, newScene, targetId, onSuccess)
            return
        }

        // targetId is appended to the key, so requests differing only by target keep separate entries.
        val cacheKey = buildCacheKey(scene, giftType, flag, newScene) + "_" + targetId

        val result = if (cacheMap.containsKey(cacheKey)) {
            cacheMap.getValue(cacheKey)
        } else null
        if (result != null) {
            // An entry is served while its age is under the duration: with 300000 ms, one stamped
            // 299999 ms ago is returned, one 300000 ms old is dropped and refetched.
            if (System.currentTimeMillis() - result.last_cache_time < cacheDurationMs) {
                onSuccess.invoke(result)
            } else {
                cacheMap.remove(cacheKey)
                fetchGifts(scene, giftType, flag, newScene, targetId, onSuccess)
            }
        } else {
            fetchGifts(scene, giftType, flag, newScene, targetId, onSuccess)
        }
    }

    /** 从网络获取礼物列表 */
    fun fetchGifts(
        scene: String?,
        giftType: String?,
        flag: Int,
        newScene: String?,
        targetId: String?,
        onSuccess: Function1<GiftResponse?, Unit>
    ) {
        val bean = GiftBackPackManager.getBackPackBean()
        // Package gifts are never written to cacheMap, so they are refetched on every call even
        // with caching on.
        if (giftType == "package_gift") {
            ApiResultHandler.getAppealService()
                .getGiftPackageList(bean?.cupid_id, bean?.room_id, bean?.chat_room_id, bean?.live_id, scene)
                .enqueue(object : Callback<ResponseBaseBean<GiftResponse?>?> {
                    override fun onFailure(call: Call<ResponseBaseBean<GiftResponse?>?>, t: Throwable) {
                        onSuccess.invoke(null as GiftResponse?)
                    }

                    override fun onResponse(
                        call: Call<ResponseBaseBean<GiftResponse?>?>,
                        response: Response<ResponseBaseBean<GiftResponse?>?>
                    ) {
                        if (response.isSuccessful()) {
                            val body = response.body()
                            // Copies gift_list into package_gift and pushes the response-level
                            // blind_status onto each gift before delivery.
                            body?.data?.let {
                                it.last_cache_time = TimeUtil.now()
                                it.package_gift = it.gift_list
                                it.gift_list?.forEach { gift ->
                                    gift.blind_status = it.blind_status
                                }
                            }
                        }
                        // Also called for unsuccessful responses, where Retrofit's body() is null,
                        // so null is delivered.
                        onSuccess.invoke(response.body()?.data)
                    }
                })
        } else ApiResultHandler.getAppealService()
            .getGiftList(bean?.room_id, scene, giftType, flag, newScene, targetId).enqueue(object : Callback<GiftResponse?> {
                override fun onFailure(call: Call<GiftResponse?>, t: Throwable) {
                    LogUtils2.i(TAG, "apiGetGifts :: onFailure :: fail message = " + t.message)
                    onSuccess.invoke(null)
                }

                override fun onResponse(
                    call: Call<GiftResponse?>,
                    response: Response<GiftResponse?>
                ) {
                    // 更新缓存
                    if (response.isSuccessful()) {
                        val giftResponse = response.body()
                        // Only a successful response with a body is cached, stamped with the time
                        // getGiftListWithCache compares against.
                        if (giftResponse != null) {
                            giftResponse.last_cache_time = System.currentTimeMillis()
                            cacheMap[buildCacheKey(scene, giftType, flag, newScene) + "_" + targetId] = giftResponse
                        }
                    }

                    onSuccess.invoke(response.body())
                }
            })
    }

    fun buildCacheKey(scene: String?, giftType: String?, flag: Int, newScene: String?): String {
        // Nulls become the text null: scene live, type null, flag 1, new scene null gives
        // gift_list_live_null_1_null.
        return "gift_list_" + scene + "_" + giftType + "_" + flag + "_" + newScene
    }
}

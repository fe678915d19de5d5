/*
 * Loads first-pay offer info off the main thread and publishes it to one of four state flows,
 * chosen by the requested style. Each fetch reads two stored counters and sends both to the
 * repository: a per-account live dialog count and a per-day, per-account chat_sku count. After the
 * fetch, the daily counter goes up for chat_sku requests. The styled flows start as UnInit and
 * later hold a mapped UI state or Hidden.
 */
package app.pay

import account.AccountHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.ui.pay.bean.FirstPayFixedRecommendUiState
import com.daltavia.ui.pay.bean.FirstPayFixedTileSimpleUiState
import com.daltavia.ui.pay.bean.FirstPayFixedTileUiState
import com.daltavia.ui.pay.bean.FirstPayInfoBean
import com.daltavia.utils.PreferenceUtils
import com.obrovan.core.common.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repo.TvShowsRepo
import zj.ActionSourceMapper
import storage.StorageManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class FirstPayViewModel(private val tvShowsRepo: TvShowsRepo) : ViewModel() {

    /**
     * Receives the raw bean, including null, for any style not matched in fetchFirstPayInfo.
     */
    private val infoSource = MutableStateFlow<FirstPayInfoBean?>(null)

    val infoFlow: StateFlow<FirstPayInfoBean?> = infoSource

    /** 固定样式A状态 */
    private val fixedTileSource = MutableStateFlow<FirstPayFixedTileUiState>(FirstPayFixedTileUiState.UnInit)
    val fixedTileState: StateFlow<FirstPayFixedTileUiState> get() = fixedTileSource
    private val fixedTileSimpleSource = MutableStateFlow<FirstPayFixedTileSimpleUiState>(FirstPayFixedTileSimpleUiState.UnInit)
    val fixedTileSimpleState: StateFlow<FirstPayFixedTileSimpleUiState> get() = fixedTileSimpleSource
    /** 固定样式高度推荐状态*/
    private val fixedRecommendSource = MutableStateFlow<FirstPayFixedRecommendUiState>(FirstPayFixedRecommendUiState.UnInit)
    val fixedRecommendState: StateFlow<FirstPayFixedRecommendUiState> get() = fixedRecommendSource

    /**
     * @param skuType : first_pay/chat_sku，chat_sku 时累加当日请求次数
     * @param source : 经 ActionSourceMapper 转换后上报
     * @param style : style_tiled_A/style_tiled_B/style_highly_recommend，其它值时结果写入 infoFlow
     */
    fun fetchFirstPayInfo(
        productId: String?,
        skuType: String?,
        source: String?,
        sceneId: String?,
        extraId: String?,
        style: String?,
        traceId: String?
    ) {
        // The storage reads, the network call and the emits all run on the IO dispatcher inside
        // viewModelScope, so clearing the ViewModel cancels a running fetch.
        viewModelScope.launch(Dispatchers.IO) {
            // The stored dialog count is lowered by one when it is at least 1: 3 becomes 2, 1
            // becomes 0, and 0 stays 0.
            val dialogCount = PreferenceUtils.getInt(AppContextHolder.getContext(), buildLiveDialogKey(), 0)
                .let { if (it < 1) it else it - 1 }
            val countKey = buildCountKey()
            val count = StorageManager.getSecondaryStore().getInt(countKey, 0)
            val bean = tvShowsRepo.fetchFirstPayInfo(productId, skuType, ActionSourceMapper.mapActionSource(source), sceneId, extraId, dialogCount, count, style, traceId)
            // Only chat_sku raises the daily count, and it does so after the fetch, so the request
            // carries the count from before this call. first_pay and other types leave the count
            // unchanged.
            when (skuType) {
                "chat_sku" -> synchronized(FirstPayViewModel::class.java) {
                    StorageManager.getSecondaryStore().apply {
                        putInt(countKey, getInt(countKey, 0) + 1)
                    }
                }
                "first_pay" -> {

                }
            }
            // For the three known styles a null bean maps to Hidden.
            when (style) {
                "style_tiled_A" -> fixedTileSource.emit(bean?.toFixedUiState() ?: FirstPayFixedTileUiState.Hidden)
                "style_tiled_B" -> fixedTileSimpleSource.emit(bean?.toFixedTiledSimpleUiState() ?: FirstPayFixedTileSimpleUiState.Hidden)
                "style_highly_recommend" -> fixedRecommendSource.emit(bean?.toFixedRecommendUiState() ?: FirstPayFixedRecommendUiState.Hidden)
                else -> infoSource.emit(bean)
            }
        }
    }

    /**
     * store key : 直播间中的快速充值弹窗次数
     */
    private fun buildLiveDialogKey(): String {
        return AccountHelper.getAccountToken() + "live_video_first_change_dialog_count_newchat_first_pay_v2"
    }
    /**
     * store key : 当日 chat_sku 请求次数
     */
    private fun buildCountKey(): String {
        // The date in yyyy-MM-dd form, with the default locale, gives a new key each day, so the
        // count starts again from 0 on a new day.
        return "COUNT-" + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(Date()) + "-" + AccountHelper.getAccountToken() + "-chat_sku"
    }

}

/*
 * Opens an H5 page for the message in msgRef, then logs a click event; msgRef is read only when
 * the handler is invoked, not when it is built.
 */
package app.live.repo

import com.obrovan.core.common.analysis.AnalysisService
import trackparams.TrackEventParams
import com.obrovan.core.common.event.EventBus
import service.ServiceLocator
import com.obrovan.core.liveroom.ui.chat.bean.CustomMsg
import com.obrovan.core.liveroom.ui.chat.event.EventOpenH5Url
import kotlin.jvm.internal.Ref

class GuardExpireH5Handler(
    private val msgRef: Ref.ObjectRef<CustomMsg>,
    private val repo: ChatMsgRepoImpl
) : (Any) -> Unit by { it: Any ->
    val msg: CustomMsg? = msgRef.element
    /**
     * GUARD_EXPIRE_MSG builds the URL from the configuration's half_guard_url and the member id;
     * other types use h5_url.
     */
    val h5Url: String? = if (msg?.msgType?.name == "GUARD_EXPIRE_MSG") {
        val configuration = repo.getLiveV3Configuration()
        val guardUrl: String? = configuration?.guard_rank_setting?.half_guard_url
        repo.buildGuardUrl(guardUrl, msg?.member?.id)
    } else {
        msg?.h5_url
    }
    EventBus.getInstance().post(EventOpenH5Url(h5Url))
    /**
     * Tracking is skipped when no AnalysisService is registered; missing titles fall back to fixed
     * labels.
     */
    ServiceLocator.get(AnalysisService::class.java)?.trackEvent(
        TrackEventParams(msg?.button_title ?: "去点亮")
            .put("common_refer_page", msg?.event_tracking_title ?: "礼物展馆")
            .put("click_type", "点击")
    )
}

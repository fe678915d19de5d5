/*
 * Sends element and popup click and exposure events through the AnalysisService returned by
 * ServiceLocator. When no service is found, the event is silently dropped. The popup exposure also
 * stamps the current page's id and name, read at call time.
 */
package app.live.util

import app.analysis.AnalysisService
import app.analysis.EventBuilder
import app.analysis.PopupEventBuilder
import app.analysis.TrackDialogBuilder
import app.analysis.TrackDialogPosition
import app.analysis.TrackElementShowParams
import trackparams.TrackEventParams
import service.ServiceLocator
import app.utils.StringUtils

/**
 * 神策工具
 */
object LiveRankSensorsStats {
    var TAG = "LiveRankSensorsStatUtils"

    /**
     * 按钮点击事件
     */
    fun trackElementClick(element_content: String) {
        ServiceLocator.get(AnalysisService::class.java)?.track(
            TrackEventParams(
                elementContent = element_content
            )
        )
    }

    /**
     * 按钮曝光事件
     */
    fun trackElementShow(element_content: String) {
        ServiceLocator.get(AnalysisService::class.java)?.track(
            TrackElementShowParams(
                elementContent = element_content
            )
        )
    }

    /**
     * 弹窗点击事件
     */
    fun trackPopupClick(popup_type: String, position: String, button_content: String) {
        // Only the exact string "center" maps to CENTER. Any other value, such as "bottom" or a
        // misspelling, becomes BOTTOM.
        ServiceLocator.get(AnalysisService::class.java)
            ?.track(
                TrackDialogBuilder()
                    .buttonContent(button_content)
                    .popupType(popup_type)
                    .position(if (position == "center") TrackDialogPosition.CENTER else TrackDialogPosition.BOTTOM)
            )
    }

    /**
     * 弹窗曝光事件
     */
    fun trackPopupShow(
        popup_type: String,
        position: String,
        popup_button_content: String? = null,
        commodity_price: String? = null,
    ) {
        // The page id may be null when there is no service or no current page, and it is passed to
        // the builder as is.
        val builder: EventBuilder = PopupEventBuilder()
            .pageId(getCurrentPageId())
            .popupType(popup_type)
            .position(if (position == "center") TrackDialogPosition.CENTER else TrackDialogPosition.BOTTOM)

        // Optional fields are added only when StringUtils.isEmpty reports content, so callers that
        // omit them send no key at all.
        if (!StringUtils.isEmpty(popup_button_content)) {
            builder.put("common_popup_button_content", popup_button_content)
        }
        if (!StringUtils.isEmpty(commodity_price)) {
            builder.put("commodity_price", commodity_price)
        }
        // The escape yields the literal key "$title", filled with the current page name, which may
        // be null.
        builder.put("\$title", getCurrentPageName())
        ServiceLocator.get(AnalysisService::class.java)?.track(builder)
    }

    private fun getCurrentPageName(): String? {
        return ServiceLocator.get(AnalysisService::class.java)?.currentPage()?.pageName
    }

    private fun getCurrentPageId(): String? {
        return ServiceLocator.get(AnalysisService::class.java)?.currentPage()?.pageId
    }
}

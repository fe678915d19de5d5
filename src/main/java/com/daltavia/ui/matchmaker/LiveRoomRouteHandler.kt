/*
 * Turns a route request into a LiveConfig and passes it to LiveRoomRouter.goLive on the current
 * top activity. It reads roomType, category and liveName from the request, looks up the beauty
 * preview flag for three room kinds in the picture config, and picks a processor type by the
 * matching key.
 */
package com.daltavia.ui.matchmaker

import Bc.RoomType
import router.RouteRequest
import rtc.picture.RtcPictureProcessor
import com.daltavia.feature.live.open.bean.LiveConfig
import com.daltavia.ui.live.base.model.RtcPictureConfig
import com.daltavia.utils.ConfigHolder
import app.delegate.ActivityStateChecker

object LiveRoomRouteHandler {

    /**
     * Returns null when no V3 configuration is held.
     */
    fun currentPictureConfig(): RtcPictureConfig? {
        val configuration = ConfigHolder.getV3Configuration()
        return configuration?.rtc_collect_picture_config
    }

    fun handleRoute(route: RouteRequest): Any? {
        // A param that is missing or is not a RoomType yields null, which later leaves liveConfig
        // null.
        val roomType = route.getParam("roomType") as? RoomType

        val category = route.getStringParam("category", "")
        val liveName = route.getStringParam("liveName", "")

        var picKey = ""
        var hasBeauty = false
        // Preview counts as on unless the config explicitly sets false, so a missing config or
        // entry counts as true; other room types keep no beauty preview.
        when {
            roomType == RoomType.NORMAL_VIDEO_TYPE && category == "party" -> {
                picKey = "three_video_party"
                hasBeauty = currentPictureConfig()?.three_video_party?.preview != false
            }
            roomType == RoomType.PK_VIDEO_ROOM                                                      -> {
                picKey = "pk_video"
                hasBeauty = currentPictureConfig()?.pk_video?.preview != false
            }
            roomType == RoomType.PK_VIDEO_HALL_ROOM                                                 -> {
                picKey = "pk_video_hall"
                hasBeauty = currentPictureConfig()?.pk_video_hall?.preview != false
            }
        }

        val processorType = RtcPictureProcessor.getProcessorType(picKey)
        // A null roomType gives a null config, which goLive logs as unknown before returning.
        val liveConfig = if (roomType != null) LiveConfig(
            liveName ?: "",
            roomType,
            hasBeauty,
            category ?: "",
            processorType = processorType
        ) else null
        // With no top activity the route is dropped; the handler returns null in every case.
        ActivityStateChecker.getTopActivity()
            ?.let { LiveRoomRouter.goLive(it, liveConfig) }
        return null
    }

}

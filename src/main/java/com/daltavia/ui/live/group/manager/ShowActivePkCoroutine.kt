/*
 * Suspending extension that fetches container info for the building_pk entry and tells the chat
 * listener whether to show the PK activity view and which H5 url to use.
 */
package com.daltavia.ui.live.group.manager

import app.livebanner.LiveWebApi
import app.network3.NetworkManager
import util.StringUtils

/**
 * 显示pk活动
 */
suspend fun LiveGroupManager.showActivePk(
    idList: String,
    pullScene: String,
    pullAction: String
) {
    val response = NetworkManager.createService(LiveWebApi::class.java)
        .getContainerInfo(
            "",
            idList,
            pullScene,
            pullAction,
            arrayOf("building_pk")
        ).await(showErrorToast = false)
    // A null response or a missing building_pk entry leaves the view untouched; otherwise it is
    // shown only when status is 1 and h5_url is not empty.
    val value = response?.body()
    value?.get("building_pk")?.apply {
        getChatListener()?.dealActivePkView(
            status == 1 && !StringUtils.isEmpty(h5_url),
            h5_url
        )
    }
}

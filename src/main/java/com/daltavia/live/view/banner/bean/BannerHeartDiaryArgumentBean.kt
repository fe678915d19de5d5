/*
 * Holds nullable scene and target ids, plus a flag that defaults to false.
 */
package com.daltavia.live.view.banner.bean

import annotation.Inject

@Inject
class BannerHeartDiaryArgumentBean {

    var sceneId: String? = null
    var targetId: String? = null
    //心动信号在 fragment 弹出，true ，房间内则为false
    var heartViewModelInFragment = false
}

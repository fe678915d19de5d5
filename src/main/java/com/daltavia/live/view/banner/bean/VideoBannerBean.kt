/*
 * Wraps a nullable mutable list of configuration DataBean items and an integer type defaulting to
 * 0.
 */
package com.daltavia.live.view.banner.bean

import base.BaseBean
import com.obrovan.core.liveroom.config.LiveV3Configuration

class VideoBannerBean : BaseBean() {
    var data: MutableList<LiveV3Configuration.DataBean>? = null
    var type: Int = 0
}

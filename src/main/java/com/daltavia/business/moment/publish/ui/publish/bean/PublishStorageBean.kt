/*
 * A draft moment kept until it is published: the theme it goes under and the recorded video's
 * file. toString gives its JSON, so a list of drafts prints as a JSON array that PublishCache
 * stores and reads back.
 */
package com.daltavia.business.moment.publish.ui.publish.bean

import com.daltavia.feature.moment.common.bean.MomentTheme
import json.JsonUtils
import java.io.Serializable

class PublishStorageBean : Serializable {
    var momentTheme: MomentTheme? = null
    var videoPath: String? = null

    override fun toString(): String = JsonUtils.toJson(this)
}

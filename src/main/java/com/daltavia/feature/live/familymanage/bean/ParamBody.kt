/*
 * The edit of POST v3/family_union/family_info_edit: the family fields to change. It goes out as
 * one query value, so toString gives the JSON of the fields that are set.
 */
package com.daltavia.feature.live.familymanage.bean

import org.json.JSONObject

class ParamBody(
    var name: String? = null,
    var notice: String? = null,
    var avatar_url: String? = null,
) {
    override fun toString(): String = JSONObject().apply {
        name?.let { put("name", it) }
        notice?.let { put("notice", it) }
        avatar_url?.let { put("avatar_url", it) }
    }.toString()
}

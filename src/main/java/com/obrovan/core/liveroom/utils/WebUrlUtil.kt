/*
 * Adds the room's context (presenter id, room id, live id, mode) to the query of an activity page
 * opened over a live room.
 */
package com.obrovan.core.liveroom.utils

import android.net.Uri
import com.obrovan.data.live.bean.LiveRoom

object WebUrlUtil {

    class Params(val values: Map<String, String>) {
        companion object {
            @JvmStatic
            fun of(presenterId: String?, room: LiveRoom?): Params {
                val values = LinkedHashMap<String, String>()
                presenterId?.takeIf { it.isNotEmpty() }?.let { values["presenter_id"] = it }
                room?.let {
                    values["room_id"] = it.roomId.toString()
                    values["live_id"] = it.liveId.toString()
                    values["mode"] = it.mode.toString()
                }
                return Params(values)
            }
        }
    }

    /** url with each parameter added to its query; keys the url already carries keep their value. */
    @JvmStatic
    fun appendParams(url: String, params: Params): String {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
        params.values.forEach { (key, value) ->
            if (uri.getQueryParameter(key) == null) builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }
}

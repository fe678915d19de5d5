/*
 * A remote medal picture shown beside a chat message: its image URL and its size in the config's
 * units (0 when unknown). Its string form keys the medal caches.
 */
package com.obrovan.core.liveroom.config

data class MsgMedalInfoBean(
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0
)

/*
 * A member's attraction rank with the rank's name ("魅力第一" ...), as a room's effects show it.
 */
package com.daltavia.ui.live.audio.seven.bean

class AttractionBean(val rank: AttractionRankBean, val rankName: String?)

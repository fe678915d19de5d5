/*
 * When an attraction effect plays: a ranked member entering the room.
 */
package com.daltavia.ui.live.audio.seven.bean

enum class AttractionCategory { ENTER }

/*
 * EventBus event: show the 1v1 call float window for this call (LoveCallFloatViewManager).
 */
package com.daltavia.ui.live.love_video.event

import com.daltavia.ui.live.love_video.bean.LoveCallFloatBean

class EventShowLoveCallFloat(val floatBean: LoveCallFloatBean?)

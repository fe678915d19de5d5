/*
 * Second event type carrying a WebPeachCount, told apart from PeachCountEvent by class.
 */
package app.event.peach

import base.BaseHost
import com.daltavia.feature.live.singleteam.bean.event.WebPeachCount

class PeachCountSyncEvent(val count: WebPeachCount) : BaseHost()

/*
 * Event carrying one WebPeachCount value, as a BaseHost subclass.
 */
package app.event.peach

import base.BaseHost
import com.daltavia.feature.live.singleteam.bean.event.WebPeachCount

class PeachCountEvent(val count: WebPeachCount) : BaseHost()

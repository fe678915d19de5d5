/*
 * Abstract, memberless base that RTC listeners extend to implement RtcEventListener.
 */
package app.livevideo.rtc

import app.melveren.repository.RtcEventListener

abstract class RtcEventBase : RtcEventListener

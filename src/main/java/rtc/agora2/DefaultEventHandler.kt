package rtc.agora2

import rtc.RtcEventListener

// No-op handler used by joinChannelEx when no event handler is given
class DefaultEventHandler : RtcEventListener()

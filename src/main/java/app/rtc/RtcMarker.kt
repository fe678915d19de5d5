package app.rtc

/**
 * 标记接口
 */
interface RtcMarker

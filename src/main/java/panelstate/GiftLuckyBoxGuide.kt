/*
 * The lucky-box guide of the gift panel: the countdown (millis, seconds) and the 3-day and 7-day values it shows.
 */
package panelstate

data class GiftLuckyBoxGuide(val millis: Int, val seconds: Int, val threeDays: Int, val sevenDays: Int)

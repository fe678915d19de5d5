/*
 * Marks the actions the love-video RTC repository takes (RtcEventBase and its kinds).
 */
package app.melveren.repository

interface RtcEventListener

/*
 * Marks the RTC channel events (RtcEvent) the love-video RTC repository posts as its state.
 */
package app.melveren.repository

interface RtcEventMarker

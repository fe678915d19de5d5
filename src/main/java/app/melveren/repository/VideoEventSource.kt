/*
 * Marks the channel events the love-video IM repository posts as its state (ChannelEvent).
 */
package app.melveren.repository

interface VideoEventSource

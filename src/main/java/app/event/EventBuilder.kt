/*
 * An analytics event being built, under the name the app.event callers use.
 */
package app.event

typealias EventBuilder = analytics.EventBuilder

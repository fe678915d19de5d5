/*
 * Declares an event type with no fields, extending BaseHost.
 */
package app.live.experience

import bus.BaseHost

class DefaultAnalyticsEvent : BaseHost()

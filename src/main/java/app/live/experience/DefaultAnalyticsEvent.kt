/*
 * Declares an event type with no fields, extending BaseHost.
 */
package app.live.experience

import base.BaseHost

class DefaultAnalyticsEvent : BaseHost()

/*
 * Declares an EventBuilder subclass whose constructor argument is fixed to pull_down_refresh.
 */
package app.refresh

import app.event.EventBuilder

class PullDownRefreshStyle : EventBuilder("pull_down_refresh")

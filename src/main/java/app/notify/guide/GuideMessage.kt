/*
 * Event carrying a type string and a show flag, built with create and withShow, then sent through
 * EventDispatcher by post.
 */
package app.notify.guide

import base.BaseHost
import events.EventDispatcher

class GuideMessage : BaseHost() {

    var mType: String? = null

    private var show: Boolean = false

    fun post() {
        EventDispatcher.post(this)
    }

    fun isShow(): Boolean = show

    fun withShow(show: Boolean) = apply { this.show = show }

    companion object {

        fun create(type: String) = GuideMessage().apply { mType = type }
    }
}

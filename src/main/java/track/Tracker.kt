/*
 * The app's analytics front: user and super properties (sent with every event), the member's
 * roles, and APM events (name plus properties). Events are handed to SensorsTracker.
 */
package track

import zj.SensorsTracker

object Tracker {
    class UserInfo {
        val roles = LinkedHashSet<String>()

        fun setMemberRole(role: String) {
            roles.add(role)
        }
    }

    class Apm {
        fun track(event: String) = trackEvent(event, HashMap())

        fun track(event: String, fill: (HashMap<String, Any?>) -> Unit) = trackEvent(event, HashMap<String, Any?>().also(fill))

        fun trackEvent(event: String, properties: Map<String, Any?>?) {
            SensorsTracker.track(event, HashMap(properties ?: emptyMap()))
        }
    }

    private val userInfo = UserInfo()
    private val apm = Apm()
    val userProperties = HashMap<String, Any?>()
    val superProperties = HashMap<String, Any?>()

    @JvmStatic
    fun getUserInfo(): UserInfo = userInfo

    @JvmStatic
    fun getApm(): Apm = apm

    @JvmStatic
    fun setUserProperty(key: String, value: Any?) {
        userProperties[key] = value
    }

    @JvmStatic
    fun setSuperProperty(key: String, value: Any?) {
        superProperties[key] = value
    }

    @JvmStatic
    fun trackEvent(page: String, element: String) {
        SensorsTracker.track("AppClickEvent", hashMapOf("title" to page, "element_content" to element))
    }

    /** Reports a tap on a live-room banner: its slot, name and target address. */
    @JvmStatic
    fun trackBannerClick(data: com.obrovan.core.liveroom.config.LiveV3Configuration.DataBean?) {
        if (data == null) return
        SensorsTracker.trackClick("直播间", "banner_${data.pos_id}_${data.name ?: data.skip_url.orEmpty()}")
    }
}

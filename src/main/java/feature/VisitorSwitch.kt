/*
 * Whether the recent-visitor list opens as the card page (RecentVisitorCardUI in a container) rather than
 * the visitor record screen: on for members the visitor-record experiment puts in group B.
 */
package feature

import com.daltavia.utils.ConfigHolder

object VisitorSwitch {
    @JvmStatic
    fun isEnabled(): Boolean =
        ConfigHolder.getV3Configuration()?.visitor_record_expose_config?.visitor_record_expose_exp == "B"
}

/*
 * Tracks each market action report the app sent (pull-up, activation, deep link, the ad
 * platform's activation) as an event under /core/market/action/..., with the signed call's nonce,
 * the device id and its type, and the server's error text ("" when it succeeded).
 */
package log.queue

import tracker.ActionTracker

class ActionReporter private constructor() {

    fun pullUp(nonce: String, scene: String, marketType: String, cid: String, aid: String, accountId: String,
               iuid: String, iuidType: String, error: String) {
        ActionTracker.track("/core/market/action/pull_up") {
            put("nonce", nonce); put("scene", scene); put("market_type", marketType); put("cid", cid)
            put("aid", aid); put("account_id", accountId); put("iuid", iuid); put("iuid_type", iuidType)
            put("success", error.isEmpty().toString()); put("error", error)
        }
    }

    fun active(nonce: String, scene: String, iuid: String, iuidType: String, oaid: String, ua: String, error: String) {
        ActionTracker.track("/core/market/action/active") {
            put("nonce", nonce); put("scene", scene); put("iuid", iuid); put("iuid_type", iuidType)
            put("oaid", oaid); put("ua", ua); put("success", error.isEmpty().toString()); put("error", error)
        }
    }

    fun deepLink(nonce: String, scene: String, type: String, url: String, iuid: String, iuidType: String,
                 isMember: Boolean, error: String) {
        ActionTracker.track("/core/market/action/deep_link") {
            put("nonce", nonce); put("scene", scene); put("type", type); put("url", url); put("iuid", iuid)
            put("iuid_type", iuidType); put("is_member", isMember.toString())
            put("success", error.isEmpty().toString()); put("error", error)
        }
    }

    fun tt(androidId: String, oaid: String, androidIdEnable: Boolean) {
        ActionTracker.track("/core/market/action/tt") {
            put("android_id", androidId); put("oaid", oaid); put("enable_android_id", androidIdEnable.toString())
        }
    }

    companion object {
        @JvmStatic
        val instance = ActionReporter()
    }
}

/*
 * The splash advert from the server (ApiService getSplashConfig): its image, the page it opens,
 * how long it shows (seconds), how many times a day it may show, when it expires (epoch seconds)
 * and its order number for tracking.
 */
package com.daltavia.feature.splash.page.bean

import java.io.Serializable

class DaltaViaAdvSplash : Serializable {
    var image: String? = null
    var url: String? = null
    var show_time: Int = 3
    var count: Int = 0
    var expire_at: Long? = null
    var order: Int = 0
}

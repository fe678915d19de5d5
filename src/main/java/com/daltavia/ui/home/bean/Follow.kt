/*
 * A new follow: follower is the member who followed.
 */
package com.daltavia.ui.home.bean

import com.daltavia.ui.me.bean.V2Member
import java.io.Serializable

class Follow : Serializable {
    @JvmField
    var follower: V2Member? = null
}

/*
 * The friends' moments state shown on the entry row: the id of the latest friend moment.
 */
package com.daltavia.feature.moment.common.bean

import java.io.Serializable

class MomentFriendStatus : Serializable {
    var latest_id: Long? = null
}

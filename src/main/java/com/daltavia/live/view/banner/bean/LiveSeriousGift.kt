/*
 * Holds a nullable h5_url and a nullable integer status.
 */
package com.daltavia.live.view.banner.bean

import base.BaseBean

class LiveSeriousGift : BaseBean() {
    var h5_url: String? = null
    var status: Int? = null

}

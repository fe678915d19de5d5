/*
 * Holds two nullable URLs, h5_url and rank_url, on BaseBean.
 */
package com.daltavia.live.view.banner.bean

import base.BaseBean

class DalmeDexBean : BaseBean() {
    var h5_url: String? = null

    var rank_url: String? = null
}

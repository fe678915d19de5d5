/*
 * Holds a single nullable h5_url on top of BaseBean.
 */
package com.daltavia.live.view.banner.bean

import base.BaseBean

class LiveCardPlay : BaseBean() {
    var h5_url: String? = null

}

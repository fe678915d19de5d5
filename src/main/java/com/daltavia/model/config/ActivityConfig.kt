/*
 * Remote activity settings: me-page banner images and their jump links, paired by index.
 */
package com.daltavia.model.config

import base.BaseModel

class ActivityConfig : BaseModel() {
    var member_info: List<String>? = null
    var member_info_jump: List<String>? = null
}

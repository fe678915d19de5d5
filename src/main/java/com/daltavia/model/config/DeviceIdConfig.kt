/*
 * Device-ID settings, with fake IDs enabled and the prefix "yduuid" by default.
 */
package com.daltavia.model.config

import base.BaseModel

class DeviceIdConfig : BaseModel() {
    var enable_fake_id = true
    var fake_id_prefix = "yduuid"
    var oaid_cert: String? = null
}

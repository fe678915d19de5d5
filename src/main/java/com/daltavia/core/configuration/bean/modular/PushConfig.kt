/*
 * Push SDK switches that PushInitializer passes on.
 */
package com.daltavia.core.configuration.bean.modular

class PushConfig {
    var checkVendorSupport: Boolean = false
    var allowCidUploadMultiTimes: Boolean = false
    var enableVendorPushDispatch: Boolean = false
    var enableMultiProcessCompat: Boolean = false
}

/*
 * Server answer of GiftApiService.fetchPayTypeActivities: H5 offer pages to queue (activity_h5),
 * a first-pay page (first_pay_h5), the native offers in order (activity_list, e.g. first_pay,
 * chat_sku), the native dialog style (newStyle) and a tracking scene passed to that dialog.
 */
package com.daltavia.ui.pay.bean

class PayTypeActivities {
    var activity_h5: List<String>? = null
    var first_pay_h5: String? = null
    var activity_list: List<String>? = null
    var newStyle: String? = null
    var scene_track: String? = null

    /** True when newStyle names one of the native styled first-pay dialogs. */
    fun containsNewStyle(): Boolean = newStyle in NEW_STYLES

    companion object {
        private val NEW_STYLES = setOf("style_highly_recommend", "style_tiled_A", "style_tiled_B")
    }
}

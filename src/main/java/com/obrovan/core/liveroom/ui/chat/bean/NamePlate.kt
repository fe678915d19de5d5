/*
 * Nameplate data sent with a chat message: gift, colours, background, expiry and the plate's name.
 */
package com.obrovan.core.liveroom.ui.chat.bean

import base.AliPayRepository
import android.text.TextUtils

class NamePlate : AliPayRepository(){
    var id: Int = 0
    var content: String? = null
    var gift_id: Int = 0
    var gift_price: Int? = null
    var plate_bg: String? = null
    var plate_color: String? = null
    var plate_expire: String? = null
    var plate_name: String? = null
    var create_at: Long? = null
    var expire_at: Long? = null

    companion object {
        const val TAG = "NamePlate"

        /**
         * Maps one of three known plate names to an SVGA asset path under svga_res/. A null
         * nameplate, a null name or any other name gives an empty string.
         */
        private fun getSvgaFileName(nameplate: NamePlate?): String {
            nameplate ?: return ""
            var svgaFileName = ""
            when (nameplate.plate_name) {
                "知己" -> {
                    svgaFileName = "relation_best_friend.svga"
                }
                "挚友" -> {
                    svgaFileName = "relation_better_friend.svga"
                }
                "密友" -> {
                    svgaFileName = "relation_good_friend.svga"
                }
            }
            // The prefix is added only when a name matched, so a miss stays empty.
            if(!TextUtils.isEmpty(svgaFileName)){
                svgaFileName = "svga_res/" + svgaFileName
            }
            return svgaFileName
        }
    }
}

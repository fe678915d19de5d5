/*
 * Sets a wear value for one mic seat by its Int id, and the result is untyped.
 */
package app.liveroom.api2

import uD.sb_2
import uD.sd_2
import uD.sn_2

interface BrandWearService {
    @sd_2
    @sn_2("/v3/brand/wear/mic")
    fun setMicWear(@sb_2("mic_id") mic_id: Int, @sb_2("mic_wear") mic_wear: Int): Za.sd_2<Any>

}

/*
 * Opens the VIP cashier for an entry: the position and swiper page of the offer, the action it is
 * attributed to, the extra offer arguments (such as the half-price offer's age and distance) and
 * the banner page it opens on (BannerType).
 */
package pay

import android.content.Context
import app.route.JumpUtils

object CashierUtils {
    @JvmStatic
    fun gotoCashier(context: Context?, pos: String?, swiperIndex: String?, actionFrom: String?, params: HashMap<String, String>?, bannerType: Int) {
        JumpUtils.gotoCashier(context, pos, swiperIndex, actionFrom, params, bannerType)
    }
}

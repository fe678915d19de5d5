/*
 * A page of the VIP banner: each NewVip*View item shows the BannerVipBean it is handed.
 */
package banner

import com.daltavia.model.config.BannerVipBean

interface VipBannerView {
    fun updateBannerVipBean(bean: BannerVipBean)
}

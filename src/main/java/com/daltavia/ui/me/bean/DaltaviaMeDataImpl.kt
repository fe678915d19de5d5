/*
 * The me page's data holder: the member, banners and review status that MinePresenter stores and
 * the me screens read.
 */
package com.daltavia.ui.me.bean

import com.daltavia.model.config.BannerModel
import me.status.MeDataHolder

class DaltaviaMeDataImpl : MeDataHolder {
    override var member: V2Member? = null
    override var bannerData: ArrayList<BannerModel>? = null
    override var examineStatus: CheckMeStatus? = null
}

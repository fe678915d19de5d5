/*
 * Shared mutable holder for the current member, banner list and review status, and any of these
 * fields may be null.
 */
package me.status

import com.daltavia.model.config.BannerModel
import com.daltavia.ui.me.bean.CheckMeStatus
import com.daltavia.ui.me.bean.V2Member

/**
 * @function: 存储数据对象
 */
interface MeDataHolder {
    var member: V2Member?
    var bannerData: ArrayList<BannerModel>?
    var examineStatus: CheckMeStatus?
}

/*
 * Holds one purchasable item as a serialized model. The JSON keys default and recommend map onto
 * isDefault and isRecommend, and isAutoProduct is a JVM transient field. Two helper checks read
 * raw fields: category is compared with 1, and sku_type is compared with the Type constants. The
 * nested Discount model carries its own discount strings.
 */
package com.daltavia.ui.pay.bean

import com.google.gson.annotations.SerializedName
import base.BaseModel

data class Product(
    @JvmField
    var id: String? = null,
    @JvmField
    var name: String? = null,
    @JvmField
    var price: String? = null,
    @JvmField
    var sku_count: Int = 0,
    @JvmField
    var sku_type: Int = 0,
    @JvmField
    var desc: String? = null,
    @JvmField
    var extra: String? = null,
    @JvmField
    var unit: String? = null,
    var type: String? = null,

    @SerializedName("default")
    var isDefault: Boolean = false, // 该产品是默认的

    var tag: String? = null,
    @JvmField
    var image: String? = null,
    @JvmField
    var original_cost: String? = null,
    @JvmField
    var title: String? = null,
    @JvmField
    var badge: String? = null,
    @JvmField
    var badge_full: String? = null,
    @JvmField
    var discount_rate: String? = null,

    /*列表类型，1=>自动续费产品*/
    @JvmField
    var category: Int? = null,

    var testb: String? = null,
    var testc: String? = null,
    var small_icon: String? = null,
    @JvmField
    var discount: Discount? = null,
    var every_month: String? = null,
    var every_month_unit: String? = null,
    @JvmField
    var aliPayActivityTips: String? = null,

    @SerializedName("recommend")
    var isRecommend: Boolean = false,  // 是否推荐用户购买

    @Transient
    var isAutoProduct: Boolean = false,//是否为自动续费产品

    var checkItem: Boolean = false,
    var isChat: Boolean = true,
    var content: String? = null,

    /*活动描述*/
    @JvmField
    var activity_desc: String? = null,

    /*活动角标*/
    @JvmField
    var activity_badge: String? = null,

    /*是否展示最小折扣标签*/
    var showMinDiscountTag: Boolean = false,

    ) : BaseModel() {

    // True only when category is exactly 1, the auto-renew list type; a category left null by
    // default yields false.
    fun isAutoProductCategory(): Boolean {
        return category == 1
    }

    // Compares sku_type with Type.VIP, which is 0, so a product whose sku_type was never set also
    // counts as VIP.
    fun isVip(): Boolean {
        return sku_type == Type.VIP
    }

    // Nested model for discount strings; both fields stay null when nothing sets them.
    data class Discount(
        @JvmField
        var ali: String? = null,
        var ali_tag: String? = null
    ) : BaseModel()

    // Holds sku_type codes, which skip 2 and 6 through 9, so a code matches only these exact
    // constants.
    interface Type {
        companion object {
            const val VIP = 0 /*vip*/
            const val MSG = 1 /*消息*/
            const val ROSES = 3 //玫瑰花
            const val ACTIVITY_ROSE = 4 //活动玫瑰花
            const val ACTIVITY_H5 = 5 //H5活动
            const val DISCOUNT_CARD = 10 /*折扣卡*/
            const val PAID_SINGLE_TEAM = 11 /*直付单个战队*/
            const val NOBLE_VIP = 12 /*贵族*/
        }
    }
}

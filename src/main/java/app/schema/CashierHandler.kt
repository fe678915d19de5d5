/*
 * Opens the cashier page through JumpUtils with entry parameters taken from a scheme link. handle
 * reads pos, swiperIndex and launch_vip, and gotoCashier adds the half-VIP options as a map that
 * goes with the jump.
 */
package app.schema

import android.net.Uri
import json.JsonUtils
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import app.route.JumpUtils
import util.StringUtils
import live.gift.scene.LoggerProvider

/**
 * 收银台页面处理器
 * 用于跳转到 VIP/收银台页面
 */
class CashierHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        val pos = uri.getQueryParameter("pos")
        val swiperIndex = uri.getQueryParameter("swiperIndex")
        val launchVip = uri.getQueryParameter("launch_vip")
        gotoCashier(uri, pos, swiperIndex, launchVip)
    }

    fun gotoCashier(uri: Uri?, pos: String?, swiperIndex: String?, launchVip: String?) {
        LoggerProvider.get().i("ISchemaHandler", "gotoCashier :: uri = $uri")

        // gotoCashier is public, so it can be called with a null uri; in that case it stops before
        // any page opens.
        if (uri == null) return

        val isNewHalfVipParamList: HashMap<String, String> = HashMap()
        val isNewHalfVip = uri.getQueryParameter("is_new_halfVip")
        // The is_new_halfVip key is always put in the map. It gets "3" when StringUtils.isEmpty
        // reports the parameter empty, and otherwise the link's own value.
        if (StringUtils.isEmpty(isNewHalfVip)) {
            isNewHalfVipParamList["is_new_halfVip"] = "3"
        } else if (isNewHalfVip != null) {
            isNewHalfVipParamList["is_new_halfVip"] = isNewHalfVip
        }

        // Age and distance are optional, and each key is added only when present and not blank.
        uri.getQueryParameter("is_new_halfVip_age")?.let {
            if (StringUtils.isBlank(it)) null else it
        }?.let { isNewHalfVipParamList["is_new_halfVip_age"] = it }

        uri.getQueryParameter("is_new_halfVip_distance")?.let {
            if (StringUtils.isBlank(it)) null else it
        }?.let { isNewHalfVipParamList["is_new_halfVip_distance"] = it }

        val activity = ActivityStateChecker.getTopActivity()
        LoggerProvider.get().i("ISchemaHandler", "param = ${JsonUtils.toJson(isNewHalfVipParamList)}")
        JumpUtils.gotoCashier(activity, pos, swiperIndex, launchVip, isNewHalfVipParamList, 0)
    }
}

/*
 * The home recommend list of the new home UI (app config enable_home_new_ui == 1), bound as
 * RecommendAdapter binds it. getBlacklistAreaConfig gives the provinces where the list shows the
 * blacklist tip (module config blacklist_area_config); HomeFragment matches it against the
 * member's place with ContextUtils.isMatchConfig.
 */
package com.daltavia.ui.home.recommend

import android.content.Context
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import com.daltavia.utils.ConfigUtils

class NewRecommendAdapter(context: Context?, list: ArrayList<RecommendUserBean>) :
    RecommendAdapter(requireNotNull(context), list) {

    companion object {
        @JvmStatic
        fun getBlacklistAreaConfig(): List<String>? = ConfigUtils.getAppConfig().blacklist_area_config
    }
}

/*
 * Builds MeImgItemData entries from the me_img_items_config list of ConfigManager's configuration
 * and returns null when the configuration or that list is null.
 */
package me.repo

import com.daltavia.ui.me.bean.MeImgItemData
import com.daltavia.utils.ConfigHolder

class MeImgItemsRepoImpl : MeImgItemsRepo {

    override suspend fun getMeImgItems(): List<MeImgItemData>? {
        return ConfigHolder.getConfiguration()?.me_img_items_config
            ?.mapNotNull {
                // Items that are neither enabled nor whitelisted return null here, so mapNotNull
                // drops them.
                if (it.isEnable || it.inWhiteList) {
                    var themeType = 0
                    // h5_theme maps 1 to -1 and 2 to 1, and any other value, such as 0 or 3,
                    // leaves themeType at 0.
                    when (it.h5_theme) {
                        1 -> themeType = -1
                        2 -> themeType = 1
                        else -> {}
                    }
                    MeImgItemData(
                        backgroundImg = it.bg_img,
                        titleImg = it.title_img,
                        buttonText = it.button_text,
                        buttonTextColor = it.button_text_color,
                        buttonBgColor = it.button_bg_color,
                        buttonStrokeColor = it.button_stroke_color,
                        jumpUrl = it.h5_url,
                        trackContent = it.track_content,
                        themeType = themeType
                    )
                } else {
                    null
                }
            }
    }

}

/*
 * Offers a Java-static click entry for recommend cards that ignores every argument and does
 * nothing.
 */
package com.daltavia.ui.home.adapter

import android.view.View
import com.daltavia.ui.home.repository.bean.RecommendUserBean

object RecommendItemClickHelper {

    @JvmStatic
    fun handleClick(
        listener: RecommendUserAdapter.RecommendItemListener?,
        view: View,
        recommend: RecommendUserBean?,
        position: Int
    ) {
        // 默认实现：不做处理
    }
}

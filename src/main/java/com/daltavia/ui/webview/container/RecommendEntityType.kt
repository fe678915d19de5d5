package com.daltavia.ui.webview.container

import com.daltavia.feature.moment.common.bean.RecommendEntity
import j8.s

/**
 * @Description: RecommendEntity注入类型
 */
class RecommendEntityType : s<RecommendEntity?>()

package com.daltavia.ui.webview.container

import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.google.gson.reflect.TypeToken

/**
 * @Description: RecommendEntity注入类型
 */
class RecommendEntityType : TypeToken<RecommendEntity?>()

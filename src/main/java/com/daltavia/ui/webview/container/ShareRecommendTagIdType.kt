package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: ShareRecommendTagId注入类型
 */
class ShareRecommendTagIdType : TypeToken<String?>()

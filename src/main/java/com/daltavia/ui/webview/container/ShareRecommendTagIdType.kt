package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: ShareRecommendTagId注入类型
 */
class ShareRecommendTagIdType : s<String?>()

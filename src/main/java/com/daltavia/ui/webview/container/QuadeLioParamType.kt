package com.daltavia.ui.webview.container

import com.daltavia.ui.live.brand.QuadeLioH5Bean
import j8.s

/**
 * @Description: QuadeLioParam注入类型
 */
class QuadeLioParamType : s<QuadeLioH5Bean?>()

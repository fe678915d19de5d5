package com.daltavia.ui.webview.container

import com.daltavia.ui.live.brand.QuadeLioH5Bean
import j8.s

/**
 * @Description: QuadeLioH5Bean注入类型
 */
class QuadeLioH5BeanType : s<QuadeLioH5Bean?>()

package com.daltavia.ui.webview.container

import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.google.gson.reflect.TypeToken

/**
 * @Description: QuadeLioH5Bean注入类型
 */
class QuadeLioH5BeanType : TypeToken<QuadeLioH5Bean?>()

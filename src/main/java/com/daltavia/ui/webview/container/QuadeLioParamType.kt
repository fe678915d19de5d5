package com.daltavia.ui.webview.container

import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.google.gson.reflect.TypeToken

/**
 * @Description: QuadeLioParam注入类型
 */
class QuadeLioParamType : TypeToken<QuadeLioH5Bean?>()

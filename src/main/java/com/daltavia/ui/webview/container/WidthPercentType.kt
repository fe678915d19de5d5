package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: WidthPercent注入类型
 */
class WidthPercentType : TypeToken<Double?>()

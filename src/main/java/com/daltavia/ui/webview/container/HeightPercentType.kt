package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: HeightPercent注入类型
 */
class HeightPercentType : TypeToken<Double?>()

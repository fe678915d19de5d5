package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: HideTitleText注入类型
 */
class HideTitleTextType : TypeToken<Boolean?>()

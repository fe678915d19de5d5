package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: ZoomEnable注入类型
 */
class ZoomEnableType : TypeToken<Boolean?>()

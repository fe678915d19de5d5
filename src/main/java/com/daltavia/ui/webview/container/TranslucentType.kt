package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: Translucent注入类型
 */
class TranslucentType : TypeToken<Boolean?>()

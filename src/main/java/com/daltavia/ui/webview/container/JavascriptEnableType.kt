package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: JavascriptEnable注入类型
 */
class JavascriptEnableType : TypeToken<Boolean?>()

package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: ShowLoadingEnable注入类型
 */
class ShowLoadingEnableType : TypeToken<Boolean?>()

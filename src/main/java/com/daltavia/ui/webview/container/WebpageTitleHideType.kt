package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: WebpageTitleHide注入类型
 */
class WebpageTitleHideType : TypeToken<Boolean?>()

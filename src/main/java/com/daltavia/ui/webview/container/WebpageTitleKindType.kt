package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: WebpageTitleKind注入类型
 */
class WebpageTitleKindType : TypeToken<Int?>()

package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: WebpageTitleKind注入类型
 */
class WebpageTitleKindType : s<Int?>()

package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: WebpageTitleHide注入类型
 */
class WebpageTitleHideType : s<Boolean?>()

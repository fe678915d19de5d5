package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: ScrollStatusBar注入类型
 */
class ScrollStatusBarType : s<Int?>()

package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: ZoomEnable注入类型
 */
class ZoomEnableType : s<Boolean?>()

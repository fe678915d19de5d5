package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: JavascriptEnable注入类型
 */
class JavascriptEnableType : s<Boolean?>()

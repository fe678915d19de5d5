package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: ShowLoadingEnable注入类型
 */
class ShowLoadingEnableType : s<Boolean?>()

package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: HideTitleText注入类型
 */
class HideTitleTextType : s<Boolean?>()

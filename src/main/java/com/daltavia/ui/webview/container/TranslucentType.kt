package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: Translucent注入类型
 */
class TranslucentType : s<Boolean?>()

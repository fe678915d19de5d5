package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: PayResultCode注入类型
 */
class PayResultCodeType : s<Int?>()

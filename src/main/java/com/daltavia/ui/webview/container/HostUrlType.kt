package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: HostUrl注入类型
 */
class HostUrlType : s<String?>()

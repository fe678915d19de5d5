package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: MePage注入类型
 */
class MePageType : s<String?>()

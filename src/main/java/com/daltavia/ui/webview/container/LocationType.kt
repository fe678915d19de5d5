package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: Location注入类型
 */
class LocationType : s<Int?>()

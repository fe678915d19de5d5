package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: WidthPercent注入类型
 */
class WidthPercentType : s<Double?>()

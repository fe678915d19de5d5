package com.daltavia.ui.webview.container

import j8.s

/**
 * @Description: HeightPercent注入类型
 */
class HeightPercentType : s<Double?>()

package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: ScrollStatusBar注入类型
 */
class ScrollStatusBarType : TypeToken<Int?>()

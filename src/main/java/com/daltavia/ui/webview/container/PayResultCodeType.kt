package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: PayResultCode注入类型
 */
class PayResultCodeType : TypeToken<Int?>()

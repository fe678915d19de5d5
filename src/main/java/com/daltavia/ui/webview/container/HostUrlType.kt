package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: HostUrl注入类型
 */
class HostUrlType : TypeToken<String?>()

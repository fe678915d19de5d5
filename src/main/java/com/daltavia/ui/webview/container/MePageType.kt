package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: MePage注入类型
 */
class MePageType : TypeToken<String?>()

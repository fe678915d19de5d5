package com.daltavia.ui.webview.container

import com.google.gson.reflect.TypeToken

/**
 * @Description: Location注入类型
 */
class LocationType : TypeToken<Int?>()

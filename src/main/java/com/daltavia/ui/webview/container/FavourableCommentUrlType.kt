package com.daltavia.ui.webview.container

import com.daltavia.ui.pay.bean.FavourableCommentUrl
import com.google.gson.reflect.TypeToken

/**
 * @Description: FavourableCommentUrl注入类型
 */
class FavourableCommentUrlType : TypeToken<FavourableCommentUrl?>()

package com.daltavia.ui.webview.container

import com.daltavia.ui.pay.bean.FavourableCommentUrl
import j8.s

/**
 * @Description: FavourableCommentUrl注入类型
 */
class FavourableCommentUrlType : s<FavourableCommentUrl?>()

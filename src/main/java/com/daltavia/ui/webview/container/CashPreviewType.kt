package com.daltavia.ui.webview.container

import com.daltavia.ui.wallet.model.CashPreview
import com.google.gson.reflect.TypeToken

/**
 * @Description: CashPreview注入类型
 */
class CashPreviewType : TypeToken<CashPreview?>()

package com.daltavia.ui.webview.container

import com.daltavia.ui.wallet.model.CashPreview
import j8.s

/**
 * @Description: CashPreview注入类型
 */
class CashPreviewType : s<CashPreview?>()

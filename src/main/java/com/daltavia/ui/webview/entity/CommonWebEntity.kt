/*
 * Common web payload: H5 bridge data (content / query / callback event) and the me-tab web url.
 */
package com.daltavia.ui.webview.entity

import base.BaseModel

class CommonWebEntity : BaseModel() {
    var me_tab_url: String? = null
    private var content: String? = null
    private var query: String? = null
    private var callbackEvent: String? = null

    fun getContent(): String? = content
    fun getQuery(): String? = query
    fun getCallbackEvent(): String? = callbackEvent
}

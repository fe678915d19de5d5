/*
 * Receives reported events; only onEvent must be implemented, since onLocalEvent does nothing by
 * default.
 */
package app.sign

interface SignEventSink {
    /**
     * 上报事件
     * @param event 事件名称
     * @param params 事件参数
     * @param isCritical 是否为关键事件
     */
    fun onEvent(event: String, params: Map<String, String>, isCritical: Boolean)

    /** 上报本地日志事件 */
    fun onLocalEvent(event: String, content: String, isCritical: Boolean) {}
}

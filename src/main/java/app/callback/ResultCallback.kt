package app.callback

/**
 * 请求结果回调接口
 *
 * 功能描述：
 * 定义请求执行结果的回调方法，用于通知请求成功或失败的结果
 *
 * 使用场景：
 * 请求结果处理：在RequestApi.execute()方法中作为参数传入
 */
interface ResultCallback {
    /**
     * 请求结果回调方法
     *
     * @param success 请求是否成功，true表示成功，false表示失败
     * @param message 请求结果消息
     */
    fun onResult(success: Boolean, message: String?)
}

package app.callback

import app.request.RequestParam

/**
 * 请求 API 接口
 *
 * 功能描述：
 * 定义抽象的请求执行方法
 *
 * 依赖关系：
 * RequestParam：请求参数封装
 * ResultCallback：结果回调接口
 */
interface RequestApi {
    /**
     * 执行请求
     *
     * @param param 请求参数
     * @param cb 请求结果回调
     */
    fun execute(param: RequestParam?, cb: ResultCallback?)
}

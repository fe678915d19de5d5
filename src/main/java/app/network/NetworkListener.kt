/*
 * Callback contract for network events. NetworkService keeps the registered implementations in a
 * list and, through its report methods, calls them on its own worker threads rather than on the
 * caller's, one listener after another in registration order. Only onRequest has a default body,
 * so implementors must override every other method.
 */
package app.network

import db.AliPayRepo
import detail.RewardViewModel
import errors.NetworkError
import java.net.InetAddress
import okhttp3.Request
import response.ApiResponse

/**
 * onAvailableHosts is also called directly from the host test loop, four times per run, with the
 * result of each lookup of the configured base host, so the same list may arrive repeatedly.
 */
interface ConfigService {

    /**
     * 请求事件。默认不处理。
     *
     * @param request 原始的 OkHttp 请求
     * @param source 请求来源
     */
    fun onRequest(request: Request, source: String) {}

    /**
     * 响应请求事件。
     *
     * @param request 原始请求
     * @param response 网络返回的响应
     */
    fun onResponse(request: Request?, response: ApiResponse<out Any>)

    /**
     * 请求详情事件。
     *
     * @param detail 最新的详细信息
     */
    fun onDetail(detail: RewardViewModel)

    /**
     * 请求错误事件。
     *
     * @param request 原始请求
     * @param error 错误内容
     */
    fun onError(request: Request?, error: NetworkError)

    /**
     * host 切换事件。
     *
     * @param currentHost 当前 host
     * @param newHost 新 host
     */
    fun onHostChanged(currentHost: String, newHost: String)

    /**
     * 可用 ip 列表事件。
     * 回传 host 解析得到的 ip。
     *
     * @param ipList ip 列表
     */
    fun onAvailableHosts(ipList: List<InetAddress>)

    /**
     * host 事件。
     *
     * @param hostname host
     * @param ipList ip 列表
     * @param cost 耗时
     * @param type 类型
     * @param message 描述
     * @param extras 额外数据
     */
    fun onHostEvent(
        hostname: String,
        ipList: List<InetAddress>, cost: Int,
        type: String, message: String, extras: Map<String, Any>
    )

    /**
     * 刷新 token 事件。
     *
     * @param state token 信息
     * @param source 来源
     */
    fun onTokenState(state: AliPayRepo, source: String)
}

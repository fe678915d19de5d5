/*
 * Result codes of the backend and of the HTTP/network layer, each with the message shown for it.
 * SUCCESS_CODE (0) is a successful answer; HTTP_CODE_* mirror HTTP statuses; NETWORK_CODE_* are
 * transport failures; ERROR_CODE_* are the server's business codes.
 */
package app.share2

enum class ApiResultCode(val code: Int, val message: String) {
    SUCCESS_CODE(0, "成功"),
    HTTP_CODE_401(401, "登录已失效，请重新登录"),
    HTTP_CODE_403(403, "没有权限"),
    HTTP_CODE_404(404, "请求的内容不存在"),
    HTTP_CODE_500(500, "服务器开小差了"),
    NETWORK_CODE_200000(200000, "网络连接失败"),
    NETWORK_CODE_200001(200001, "网络连接超时"),
    ERROR_CODE_100000(100000, "请求失败"),
    ERROR_CODE_30001(30001, "请求失败"),
    ERROR_CODE_30003(30003, "请求失败"),
    ERROR_CODE_30005(30005, "请求失败"),
    ERROR_CODE_40008(40008, "请求失败"),
    ERROR_CODE_50002(50002, "余额不足"),
    ERROR_CODE_50047(50047, "请求失败"),
    ERROR_CODE_50051(50051, "请求失败"),
    ERROR_CODE_50052(50052, "请求失败"),
    ERROR_CODE_50053(50053, "请求失败"),
    ERROR_CODE_50056(50056, "请求失败"),
    ERROR_CODE_50059(50059, "请求失败"),
    ERROR_CODE_50061(50061, "请求失败"),
    ERROR_CODE_50062(50062, "请求失败"),
    ERROR_CODE_50099(50099, "请求失败"),
    ERROR_CODE_501001(501001, "请求失败");

    /** The same number as code, for callers that read it as value. */
    val value: Int get() = code
}

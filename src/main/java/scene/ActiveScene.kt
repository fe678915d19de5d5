/*
 * Where the user agreed to the privacy terms, sent with the market activation report: the login
 * guide, WeChat login or phone login.
 */
package scene

enum class ActiveScene(val value: String) {
    GUIDE("guide"),
    WX_LOGIN("wx_login"),
    PHONE_LOGIN("phone_login")
}

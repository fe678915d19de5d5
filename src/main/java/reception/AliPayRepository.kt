/*
 * What the phone-number screens are opened for (extra "page_wechat_bind_num"): logging in with
 * the phone number, or binding a phone number to the account just created.
 */
package reception

enum class AliPayRepository {
    PHONE_LOGIN,
    PHONE_BIND
}

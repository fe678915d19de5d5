/*
 * Server answer of GET v3/cash_requests/show_bind_wx (getWechatBindStatus),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.wallet.bean;

import java.io.Serializable;

public class WechatBind implements Serializable {
}

/*
 * Server answer of GET v3/cash_requests/show_bind_wx (getWechatBindStatus),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.wallet.bean;

import java.io.Serializable;

public class WechatBind implements Serializable {
}

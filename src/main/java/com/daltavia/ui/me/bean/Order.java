/*
 * Server answer of POST v3/pays/wechat_pay (payByWechat), POST v3/pays/{pay_method} (payByMethod),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class Order implements Serializable {
}

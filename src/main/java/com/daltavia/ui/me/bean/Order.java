/*
 * Server answer of POST v3/pays/wechat_pay (payByWechat), POST v3/pays/{pay_method} (payByMethod),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class Order implements Serializable {
    /** pay_type sent when a payment is asked for, and the modes that checkMode tests. */
    public static final String PAY_MODE = "pay";
    public static final String AGREEMENT_MODE = "agreement";
    public static final String PAID_MODE = "paid";

    public String out_trade_no;
    /** "APP" (pay in the WeChat app) or "MWEB" (H5 page at wechat_pay.callback). */
    public String trade_type;
    public String pay_type;
    public String pay_sign_mode;
    public AlipayApp alipay_app;
    public WechatPay wechat_pay;
    /** The WeChat order of an order that H5 created. */
    public WechatPay weixin;

    public boolean checkMode(String mode) {
        return mode != null && mode.equals(pay_type);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static class AlipayApp implements Serializable {
        public String sign_str;
    }

    public static class WechatPay implements Serializable {
        public String appid;
        public String partnerid;
        public String prepay_id;
        public String packages;
        public String noncestr;
        public String timestamp;
        public String sign;
        /** The H5 pay page of an MWEB order. */
        public String callback;
    }
}

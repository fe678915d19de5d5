/*
 * An order a web page asks the app to pay (web_PayByOrder): the pay method ("weixin" or Alipay)
 * and the order (signed payment parameters) to hand to the pay SDK.
 */
package com.daltavia.ui.webview.entity;

import java.io.Serializable;

public class FromH5PayInfo implements Serializable {
    public String pay_method;
    public com.daltavia.ui.me.bean.Order pays;
}

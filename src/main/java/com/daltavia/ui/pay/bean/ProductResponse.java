/*
 * Server answer of GET v3/products/box (getProductBox),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.pay.bean;

import java.io.Serializable;

public class ProductResponse implements Serializable {
    /** The member's rose balance. */
    public int rose_count;
    public java.util.List<Product> products;
    /** The pay methods offered, the default one, and the button texts of Alipay and WeChat. */
    public java.util.List<PayMethod> pay_methods;
    public String default_pay_method;
    public String ali_btn;
    public String wechat_btn;
    /** Fold the pay methods to the first one, unless expanded after the last payment (seconds). */
    public boolean pay_method_fold;
    public long last_pay_timestamp;
}

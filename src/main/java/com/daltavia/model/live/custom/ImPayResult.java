/*
 * A pay result as the IM pay message and the saved "new_vip_pay_result" carry it: the order number, the pay
 * method and whether it was an agreement (auto-renewal) payment, read from JSON by Gson.
 */
package com.daltavia.model.live.custom;

import java.io.Serializable;

public class ImPayResult implements Serializable {
    public String out_trade_no;
    public String pay_method;
    /** 1 for an agreement payment. */
    public int is_agreement;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int is_agreement() {
        return is_agreement;
    }
}

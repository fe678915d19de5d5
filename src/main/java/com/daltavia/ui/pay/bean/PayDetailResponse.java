/*
 * Holds a payment's details and derives a success flag and a status label from pay_result.
 */
package com.daltavia.ui.pay.bean;

import model.BaseModel;

public class PayDetailResponse extends BaseModel {
    public String total_fee;

    public String out_trade_no;
    public String pay_result;
    public String created_at;
    public String service_expired_time;
    public Product product;

    public String getStatus() {
        return isSuccess() ? "交易成功" : "交易失败";
    }

    public boolean isSuccess() {
        // Null or any text other than exactly "success" counts as a failure.
        return (pay_result != null && "success".equals(pay_result));
    }
}

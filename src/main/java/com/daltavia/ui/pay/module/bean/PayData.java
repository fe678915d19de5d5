/*
 * What a pay screen hands to PayManager for one payment: the product (or product id, or a ready
 * order from H5), how the result is shown (payResultType), tracking fields and the result
 * callback. Built by chained calls; the pay methods write the order number into mOrderNumber.
 */
package com.daltavia.ui.pay.module.bean;

import com.daltavia.ui.me.bean.Order;
import com.daltavia.ui.pay.bean.Product;

import callback.PayResultCallback;

public class PayData {

    /** How the outcome of a payment is shown. */
    public enum PayResultType { PayResultActivity, PrintToast, CustomPayResult }

    /** Error codes handed to PayResultCallback.onPayError. */
    public enum PayErrorCode { Zero, Negative_1 }

    /** The order number of the running payment, set once the server has created the order. */
    public String mOrderNumber;

    private Product product;
    private String product_id;
    private Order order;
    private PayResultType payResultType;
    private String payMethodKey;
    private String payType;
    private String source;
    private String paySource;
    private String traceId;
    private String actionFrom;
    private String actionSource;
    private String sceneId;
    private String from;
    private String swiperIndex;
    private String authCode;
    private boolean isVip;
    private boolean isAgreement;
    private boolean isReportSensor;
    private PayResultCallback callback;

    public static PayData build() {
        return new PayData();
    }

    public PayData product(Product product) { this.product = product; return this; }
    public PayData product_id(String productId) { this.product_id = productId; return this; }
    public PayData order(Order order) { this.order = order; return this; }
    public PayData checkResult(PayResultType type) { this.payResultType = type; return this; }
    public PayData payMethodKey(String key) { this.payMethodKey = key; return this; }
    public PayData payType(String payType) { this.payType = payType; return this; }
    public PayData source(String source) { this.source = source; return this; }
    public PayData paySource(String paySource) { this.paySource = paySource; return this; }
    public PayData traceId(String traceId) { this.traceId = traceId; return this; }
    public PayData actionFrom(String actionFrom) { this.actionFrom = actionFrom; return this; }
    public PayData actionSource(String actionSource) { this.actionSource = actionSource; return this; }
    public PayData sceneId(String sceneId) { this.sceneId = sceneId; return this; }
    public PayData from(String from) { this.from = from; return this; }
    public PayData swiperIndex(String swiperIndex) { this.swiperIndex = swiperIndex; return this; }
    public PayData isVip(boolean isVip) { this.isVip = isVip; return this; }
    public PayData setIsAgreement(boolean agreement) { this.isAgreement = agreement; return this; }
    public PayData reportSensor(boolean report) { this.isReportSensor = report; return this; }
    public PayData callback(PayResultCallback callback) { this.callback = callback; return this; }
    /** Keeps the code of an Alipay authorization and returns this data for the callback. */
    public PayData authCode(String authCode) { this.authCode = authCode; return this; }

    public Product getProduct() { return product; }
    public String getProduct_id() { return product_id; }
    public Order getOrder() { return order; }
    public PayResultType getPayResultType() { return payResultType; }
    public String getPayMethodKey() { return payMethodKey; }
    public String getPayType() { return payType; }
    public String getSource() { return source; }
    public String getPaySource() { return paySource; }
    public String getTraceId() { return traceId; }
    public String getActionFrom() { return actionFrom; }
    public String getActionSource() { return actionSource; }
    public String getSceneId() { return sceneId; }
    public String getFrom() { return from; }
    public String getSwiperIndex() { return swiperIndex; }
    public String getAuthCode() { return authCode; }
    public boolean isVip() { return isVip; }
    public boolean isAgreement() { return isAgreement; }
    public boolean isReportSensor() { return isReportSensor; }
    public PayResultCallback getCallback() { return callback; }

    @Override
    public String toString() {
        return "PayData{product_id=" + product_id + ", payResultType=" + payResultType + ", payMethodKey="
                + payMethodKey + ", source=" + source + ", mOrderNumber=" + mOrderNumber + "}";
    }
}

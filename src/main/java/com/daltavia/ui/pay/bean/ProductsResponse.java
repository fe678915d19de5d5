/*
 * Carries the product lists, payment methods and button styles for a pay screen.
 */
package com.daltavia.ui.pay.bean;

import com.google.gson.Gson;

import java.util.Map;

import model.BaseModel;

public class ProductsResponse extends BaseModel {

    public Product[] products;
    public Product[] auto_products;
    public String[] pay_methods;

    public ProductBanner[] banners;
    public String default_pay_method;

    public String free_url;
    public String ali_btn;//支付宝按钮样式
    public String wechat_btn;//微信按钮样式
    public boolean show_free_button;

    public Map<String, String> desc_arr;

    /**
     * Serializes every field with Gson; if that throws, the trace is printed and an empty string
     * is returned.
     */
    @Override
    public String toJson() {
        String s = "";
        try {
            s = new Gson().toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}

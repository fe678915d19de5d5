/*
 * Describes one payment option by key, label, description and icon, and predefines the options as
 * shared static instances. Two sets exist: a larger-icon set gathered in all and a small-icon set
 * in part. Several instances share a key, such as alipay and alipay2, so selection matches by key
 * rather than by instance. A view decides whether a row is checked by passing the currently chosen
 * key to selected.
 */
package com.daltavia.ui.pay.bean;

import com.daltavia.utils.LogUtils2;

import me.daltavia.R;

import base.BaseModel;

public class PayMethod extends BaseModel {
    public String key;
    public String name;
    public String desc;
    public String aliPayTips;

    public PayMethod(String key, String name, String desc, int icon_id) {
        super();
        this.key = key;
        this.name = name;
        this.desc = desc;
        this.icon_id = icon_id;
    }

    /**
     * Compares this key with the chosen one, so a null selectedKey gives false; the debug log runs
     * on every call.
     */
    public boolean selected(String selectedKey) {
        LogUtils2.debug("test/test", " selected + " + selectedKey + key.equals(selectedKey));
        return key.equals(selectedKey);
    }

    public static PayMethod alipay =
            new PayMethod("alipay", "支付宝", "支付宝官方", R.drawable.icon_pay_alipay);
    public static PayMethod wxpay =
            new PayMethod("weixin", "微信支付", "微信官方", R.drawable.icon_pay_wechat);

    public static PayMethod kuaiqian_pay =
            new PayMethod("kuaiqian_pay", "储蓄卡支付", "手机验证支付,无需输入密码", R.drawable.icon_pay_debit_card);
    public static PayMethod yeeyk_pay =
            new PayMethod("yeeyk_pay", "话费充值卡支付", "可到移动、联通、电信营业厅购买", R.drawable.icon_pay_phone_card);

    public static PayMethod kuaiqian_pay_c =
            new PayMethod("kuaiqian_pay_c", "信用卡支付", "手机验证支付,无需输入密码", R.drawable.icon_pay_credit_card);

    public static PayMethod huawei_pay =
            new PayMethod("huawei_pay", "华为钱包安全支付", "有华为账号会自动登录，没有需要先行注册", R.drawable.icon_pay_huawei);


    /**
     * Shares the key fake_wechat_pay with fake_wechat_pay below, so both match the same selection.
     */
    public static PayMethod fake_wechat_pay2 =
            new PayMethod("fake_wechat_pay", "微信支付", "微信官方", R.drawable.icon_pay_wechat_small);

    /**
     * Assigned by the constructor even though it is declared after the static instances, since it
     * has no initializer that could overwrite the value.
     */
    public int icon_id;

    /**
     * huawei_pay is defined above but is not in this array, so code that iterates all does not
     * offer it.
     */
    public static PayMethod[] all = {wxpay, alipay, kuaiqian_pay, yeeyk_pay, kuaiqian_pay_c, fake_wechat_pay2};


    public void setAliPayTips(String aliPayTips) {
        this.aliPayTips = aliPayTips;
    }

    public static PayMethod alipay2 =
            new PayMethod("alipay", "支付宝", "支付宝官方", R.drawable.icon_pay_alipay_small);
    public static PayMethod wxpay2 =
            new PayMethod("weixin", "微信", "微信官方", R.drawable.icon_pay_wechat_small);

    public static PayMethod kuaiqian_pay2 =
            new PayMethod("kuaiqian_pay", "银行卡", "手机验证支付,无需输入密码", R.drawable.icon_pay_bank_card);
    public static PayMethod fake_wechat_pay =
            new PayMethod("fake_wechat_pay", "微信", "微信官方", R.drawable.icon_pay_wechat_small);

    public static PayMethod[] part = {alipay2, wxpay2, kuaiqian_pay2, fake_wechat_pay};

}

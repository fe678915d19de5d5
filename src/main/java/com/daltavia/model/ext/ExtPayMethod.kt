/*
 * Holds the payment options as shared PayMethod instances and turns a list of method keys into the
 * options to display. There are two parallel sets. The all array is resolved by byName and
 * filtered by filter. The part array, with other labels and icons, is resolved by partByName and
 * filtered by partFilter. Both filters look up each requested key in their own array, keep the
 * request order, and drop the "weixin" entry unless HarmonyWxUtils.isWxPaymentEnabled() returns
 * true.
 */
package com.daltavia.model.ext

import android.content.Context
import com.daltavia.ui.pay.bean.PayMethod
import com.daltavia.utils.HarmonyWxUtils
import me.daltavia.R

object ExtPayMethod {
    @JvmField
    var alipay =
        PayMethod(
            "alipay",
            "支付宝",
            "支付宝官方",
            R.drawable.pay_alipay,
        )

    @JvmField
    var wxpay =
        PayMethod(
            "weixin",
            "微信支付",
            "微信官方",
            R.drawable.pay_wechat,
        )

    @JvmField
    var kuaiqian_pay =
        PayMethod(
            "kuaiqian_pay",
            "储蓄卡支付",
            "手机验证支付,无需输入密码",
            R.drawable.pay_kuaiqian,
        )

    @JvmField
    var yeeyk_pay =
        PayMethod(
            "yeeyk_pay",
            "话费充值卡支付",
            "可到移动、联通、电信营业厅购买",
            R.drawable.pay_yeeyk,
        )

    @JvmField
    var kuaiqian_pay_c =
        PayMethod(
            "kuaiqian_pay_c",
            "信用卡支付",
            "手机验证支付,无需输入密码",
            R.drawable.pay_kuaiqian_c,
        )

    @JvmField
    var huawei_pay =
        PayMethod(
            "huawei_pay",
            "华为钱包安全支付",
            "有华为账号会自动登录，没有需要先行注册",
            R.drawable.pay_huawei,
        )

    @JvmField
    var fake_wechat_pay2 =
        PayMethod(
            "fake_wechat_pay",
            "微信支付",
            "微信官方",
            R.drawable.pay_wechat,
        )

    /**
     * Object properties initialise in declaration order, so this array must stay below the entries
     * it lists. It keeps the instances present at initialisation, so reassigning one of those
     * fields later does not change the array.
     */
    @JvmField
    var all: Array<PayMethod> =
        arrayOf(
            wxpay,
            alipay,
            kuaiqian_pay,
            yeeyk_pay,
            kuaiqian_pay_c,
            fake_wechat_pay2,
        )

    @JvmField
    var alipay2 =
        PayMethod(
            "alipay",
            "支付宝支付",
            "支付宝官方",
            R.drawable.pay_alipay2,
        )

    @JvmField
    var wxpay2 =
        PayMethod(
            "weixin",
            "微信支付",
            "微信官方",
            R.drawable.pay_wechat2,
        )

    @JvmField
    var kuaiqian_pay2 =
        PayMethod(
            "kuaiqian_pay",
            "银行卡",
            "手机验证支付,无需输入密码",
            R.drawable.pay_kuaiqian2,
        )

    @JvmField
    var fake_wechat_pay =
        PayMethod(
            "fake_wechat_pay",
            "微信",
            "微信官方",
            R.drawable.pay_wechat2,
        )

    /**
     * The same ordering rule as all applies here: this stays below alipay2, wxpay2, kuaiqian_pay2
     * and fake_wechat_pay so none of them is still null.
     */
    @JvmField
    var part: Array<PayMethod> =
        arrayOf(
            alipay2,
            wxpay2,
            kuaiqian_pay2,
            fake_wechat_pay,
        )

    @JvmStatic
    fun all(
        context: Context?,
        showPayMethods: Array<out String>,
    ): Array<PayMethod> = filter(context, showPayMethods)

    @JvmStatic
    fun byName(name: String?): PayMethod? {
        all.forEach {
            if (it.key.startsWith(name!!)) {
                return it
            }
        }
        return null
    }

    @JvmStatic
    fun filter(
        context: Context?,
        showPayMehods: Array<out String>,
    ): Array<PayMethod> {
        val methods = mutableListOf<PayMethod>()
        showPayMehods.forEach {
            val method = byName(it)
            if (method != null) {
                // Branches on the resolved key, not the requested string. Only "weixin" is gated,
                // so the "fake_wechat_pay" entry is kept without the check.
                when (method.key) {
                    "weixin" -> {
                        // 如果不能支付或者不支持支付就不展示
                        if (HarmonyWxUtils.isWxPaymentEnabled()) {
                            methods.add(method)
                        }
                    }
                    "alipay" -> {
                        // 支付宝不做限制，直接展示
                        methods.add(method)
                    }
                    else -> methods.add(method)
                }
            }
        }
        return methods.toTypedArray()
    }

    @JvmStatic
    fun part(
        context: Context?,
        showPayMethods: Array<out String>?,
    ): Array<PayMethod> = partFilter(context, showPayMethods)

    @JvmStatic
    fun partByName(name: String?): PayMethod? {
        for (value in part) {
            if (value.key.startsWith(name!!)) {
                return value
            }
        }
        return null
    }

    @JvmStatic
    fun partFilter(
        context: Context?,
        showPayMehods: Array<out String>?,
    ): Array<PayMethod> {
        val methods = mutableListOf<PayMethod>()
        showPayMehods?.forEach {
            val method = partByName(it)
            if (method != null) {
                when (method.key) {
                    "weixin" -> {
                        // 如果不能支付或者不支持支付就不展示
                        if (HarmonyWxUtils.isWxPaymentEnabled()) {
                            methods.add(method)
                        }
                    }
                    "alipay" -> {
                        // 支付宝不做限制，直接展示
                        methods.add(method)
                    }
                    else -> methods.add(method)
                }
            }
        }
        return methods.toTypedArray()
    }
}

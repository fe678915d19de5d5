/*
 * Shows the outcome of a payment order and lets the user retry, pay again, call support or leave.
 * The static showDetail first queries the order's pay detail, then opens the rose product page, a
 * VIP success tip screen or this activity, passing the order number, product, pay method and
 * agreement flag as intent extras. On every resume the activity queries the same order again,
 * stores the response in detail, redraws the result views, records member changes on success and
 * sends a pay_result tracking event. Every exit path goes through finishActivity, which may show a
 * first-pay banner before finishing.
 */
package com.daltavia.ui.pay;


import app.api.ApiResultHandler;

import member.MemberInfoRepository;

import strategy.IntentStrategy;

import databinding.PayResultBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import com.obrovan.core.common.utils.AppContextHolder;
import com.obrovan.core.common.utils.ToastUtil;
import com.daltavia.base.sensors.model.SensorsModel;
import com.daltavia.event.EventBusManager;
import com.daltavia.event.EventCloseBuyVipCenterDialog;
import com.daltavia.interfaces.NoDoubleClickListener;
import com.daltavia.model.config.V3Configuration;
import com.daltavia.model.ext.ExtCurrentMember;
import com.daltavia.ui.base.BaseActivity;
import com.daltavia.ui.base.view.vip.VipNavigator;
import com.daltavia.ui.live.video.bean.EventABPost;
import com.daltavia.ui.me.bean.CurrentMember;
import com.daltavia.ui.me.bean.Order;
import com.daltavia.ui.pay.bean.PayDetailResponse;
import com.daltavia.ui.pay.bean.Product;
import com.daltavia.ui.pay.module.bean.PayData;
import com.daltavia.ui.pay.widget.FirstRechargeWeekTaskDialog;
import com.daltavia.utils.ConfigHolder;
import com.daltavia.utils.HarmonyWxUtils;
import com.daltavia.utils.LiveRouter;
import com.daltavia.utils.LogUtil;
import com.daltavia.utils.PermissionUtils;
import com.daltavia.utils.PreferenceUtils;
import com.daltavia.utils.StatusBarUtils;
import com.daltavia.utils.VestAppUtils;

import app.delegate.ActivityStateChecker;

import me.daltavia.R;

import network.Call2;
import network.Callback2;
import network.Response2;

import zj.ActionLog;
import zj.SensorsTracker;

import lifecycle.LifecycleService;
import service.ServiceLocator;

import util.ContextUtils;
import util.StringUtils;

import queue.ThreadsKt;

import app.route.JumpUtils;

import vippay.PayLauncher;

public class PayResultActivity extends BaseActivity {
    private static final String TAG = "PayResultActivity";
    private final boolean isFirstBuyRose = false;
    /**
     * Starts as the product extra sent by the caller and is replaced by detail.product whenever a
     * response carries one; the repay and pay buttons read its id, so it must be non-null when
     * they are clicked.
     */
    private Product product;
    /**
     * Null until the first successful response; updateResult draws nothing while it is null, and
     * an unsuccessful response leaves the previous value in place.
     */
    private PayDetailResponse detail;
    private PayResultBinding binding;
    /**
     * Read from the intent and used for every pay detail query; shown raw until updateResult
     * rewrites the text with a prefix.
     */
    private String out_trade_no;
    private String payMethod;
    /**
     * When true, the pay button uses the agreement pay mode and stays hidden on a failed VIP
     * payment.
     */
    private boolean isAgreement;

    /**
     * Same as the full overload with isAgreement false.
     */
    public static void showDetail(Context context, String out_trade_no, String action_from, Product product, String payMethod) {
        showDetail(context, out_trade_no, action_from, product, payMethod, false);
    }

    /**
     * Chooses the screen from the server result: a successful order with sku_type 0 opens
     * PayVipSuccessTipActivity with the server's product, while any other outcome (failed order,
     * sku_type 8, an HTTP error or a network failure) opens this activity with the caller's
     * product. The context is used inside the callback, so it has to still be able to start
     * activities when the response arrives.
     */
    public static void showDetail(final Context context, final String out_trade_no, String action_from, final Product product, final String payMethod, boolean isAgreement) {
        // The flag is cleared before the request is sent, whatever the result turns out to be.
        PreferenceUtils.putBoolean("buy_vip_with_agreement", false);
        final Intent intent = new Intent();
        ApiResultHandler.getAppealService()
                .getPayDetail(out_trade_no)
                .enqueue(new Callback2<PayDetailResponse>() {
                    @Override
                    public void onResponse(Call2<PayDetailResponse> call, Response2<PayDetailResponse> response) {
                        if (response.isSuccessful()) {

                            PayDetailResponse detail = response.body();
                            // When this preference is set, neither result screen is opened, and
                            // the early return also skips the common extras below.
                            boolean showRoseProductResult = PreferenceUtils.getBoolean(context, "pay_rose_product", false);
                            if (showRoseProductResult) {
                                // 购买玫瑰商品时，直接回到玫瑰商品页
                                PayRoseProductActivity.Companion.start(context);
                                if (detail != null && detail.isSuccess()) {
                                    IntentStrategy.onPaySuccess();
                                    ToastUtil.show("支付成功");
                                }
                                return;
                            }
                            if (detail != null && detail.isSuccess()) {
                                IntentStrategy.onPaySuccess();
                                ToastUtil.show("支付成功");
                            }
                            // Only a success with sku_type 0 goes to the VIP tip screen; for
                            // example, a successful order with sku_type 12 still lands here with
                            // the caller's product.
                            if (detail != null && detail.isSuccess() && detail.product != null && detail.product.sku_type == 0) {
                                intent.setClass(context, PayVipSuccessTipActivity.class);
                                intent.putExtra("product", detail.product);
                            } else {
                                intent.setClass(context, PayResultActivity.class);
                                intent.putExtra("product", product);
                            }
                        } else {
                            intent.setClass(context, PayResultActivity.class);
                            intent.putExtra("product", product);
                        }
                        // These extras are added for both target screens chosen above.
                        intent.putExtra("out_trade_no", out_trade_no);
                        intent.putExtra("pay_method", payMethod);
                        intent.putExtra("isAgreement", isAgreement);
                        // action_from is only put when non-empty, so the receiver reads null for
                        // an empty or missing value.
                        if (!StringUtils.isEmpty(action_from)) {
                            intent.putExtra("action_from", action_from);
                        }
                        context.startActivity(intent);
                    }

                    @Override
                    public void onFailure(Call2<PayDetailResponse> call, Throwable throwable) {
                        // A network failure is handled like an HTTP error; the opened activity
                        // queries the order again in onResume.
                        intent.setClass(context, PayResultActivity.class);
                        intent.putExtra("out_trade_no", out_trade_no);
                        intent.putExtra("product", product);
                        intent.putExtra("pay_method", payMethod);
                        intent.putExtra("isAgreement", isAgreement);
                        if (!StringUtils.isEmpty(action_from)) {
                            intent.putExtra("action_from", action_from);
                        }
                        context.startActivity(intent);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PayResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.setTranslucent(this);
        out_trade_no = getIntent().getStringExtra("out_trade_no");
        product = (Product) getIntent().getSerializableExtra("product");
        payMethod = getIntent().getStringExtra("pay_method");
        isAgreement = getIntent().getBooleanExtra("isAgreement", false);
        initView();
    }

    /**
     * Called from every onResume, so coming back from the dialer or customer service refreshes the
     * status. onFailure leaves detail and the views unchanged.
     */
    private void apiGetPayResult() {
        ApiResultHandler.getAppealService()
                .getPayDetail(out_trade_no)
                .enqueue(new Callback2<PayDetailResponse>() {
                    @Override
                    public void onResponse(Call2<PayDetailResponse> call, Response2<PayDetailResponse> response) {
                        if (response.isSuccessful()) {
                            // The body is stored even when null, which clears a previous result;
                            // updateResult then returns early.
                            detail = response.body();
                            LogUtil.d(TAG, "onResponse::");
                            updateResult();
                            // The member, event bus and repository updates below run on every
                            // resume that gets a successful detail, not only the first one.
                            if (detail != null && detail.isSuccess()) {
                                IntentStrategy.INSTANCE.onProductPaid(detail.product);
                                FirstRechargeWeekTaskDialog.getWeekTask(2, null);
                                CurrentMember member = ExtCurrentMember.mine(PayResultActivity.this);
                                member.is_vip = true;
                                EventABPost eventABPost = new EventABPost();
                                eventABPost.setPayForVip("vip");
                                EventBusManager.post(eventABPost);
                                ExtCurrentMember.save(PayResultActivity.this, member);
                                MemberInfoRepository.refresh(AppContextHolder.getContext());
                            }
                        }
                        // The server's product wins over the intent extra, so the tracking and
                        // buttons below use the product actually paid for.
                        if (detail != null && detail.product != null) {
                            product = detail.product;
                        }
                        if (product != null) {
                            // The label comes from sku_type: 0 gives "vip", 8 and 12 each give a
                            // fixed label, and any other non-zero value gives "rose"; for example,
                            // sku_type 3 is tracked as "rose".
                            String payType = "vip";
                            if (product.sku_type != 0) {
                                if (product.sku_type == 8) {
                                    payType = "\u5355\u70b9\u9690\u8eab";
                                } else if (product.sku_type == 12) {
                                    payType = "\u4f0a\u5bf9\u8001\u94c1";
                                } else {
                                    payType = "rose";
                                }
                            }
                            // pay_succeed is true only when detail is non-null and successful;
                            // after an unsuccessful HTTP response it reflects the detail kept from
                            // an earlier resume, if any.
                            SensorsTracker.INSTANCE
                                    .track("pay_result", SensorsModel.Companion.build()
                                            .payment_amount(product.price)
                                            .pay_succeed_scene(ActionLog.INSTANCE.getCurrentAction().getScene())
                                            .hongniang_ID(ActionLog.getMatchmakerId())
                                            .pay_succeed((null != detail && detail.isSuccess()))
                                            .title("支付结果页")
                                            .pay_object_type(payType)
                                            .pay_specific_commodity(product.sku_type == 12 ? SpecificCommodityType(product.name) : product.name)
                                            .pay_succeed_refer_scene(ActionLog.INSTANCE.getReferScene())
                                            .operationTip(ActionLog.getOperationTip())
                                            .paySignMode(ActionLog.INSTANCE.getPaySignMode())
                                            .payment_way(payMethod));
                        }

                    }

                    @Override
                    public void onFailure(Call2<PayDetailResponse> call, Throwable throwable) {

                    }
                });
    }

    /**
     * 根据商品名，获取商品具体种类
     **/
    private String SpecificCommodityType(String name) {
        // Keywords are checked in order, so a name containing both matches the first; any name
        // with neither gets the last label. name must not be null, since contains is called on it.
        String type;
        if (name.contains("钻石")) {
            type = "伊对老铁_钻石";
        } else if (name.contains("铂金")) {
            type = "伊对老铁_铂金";
        } else {
            type = "伊对老铁_黄金";
        }
        return type;
    }

    private void finishActivity() {
        // The top activity is taken before finish is called; the banner is only launched when the
        // preference is set and that activity is valid, and the page always finishes.
        Activity activity = ActivityStateChecker.getTopActivity();
        if (PreferenceUtils.getBoolean(this, "show_first_pay_after_pay_detail", false) && ContextUtils.isValid(activity)) {
            FirstPayBannerLauncher.launchBanner(activity);
        }
        finish();
    }

    private void initView() {
        initNavi();
        initResult();
    }

    /**
     * The left navigation image behaves like the back button but sends no click tracking.
     */
    private void initNavi() {
        binding.navi.miNaviLeftImg.setVisibility(View.VISIBLE);
        binding.navi.miNaviTitle.setText(getString(R.string.pay_result_title));
        binding.navi.miNaviLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // && binds tighter than ||, so the app navigates when the payment succeeded or the
                // permission check passes; the page finishes in either case.
                if (detail != null && detail.isSuccess() || PermissionUtils.hasRequiredPermission(PayResultActivity.this)) {
                    LiveRouter.onPaySuccess(PayResultActivity.this);
                }
                finishActivity();
            }
        });
    }

    /**
     * The service phone text uses the vest phone in vest builds, otherwise the configured operator
     * phone, and otherwise an empty string in the same template.
     */
    private void initResult() {
        VestAppUtils appUtils = VestAppUtils.INSTANCE;
        if (appUtils.isVestBuild()) {
            String customServicePhone = appUtils.getCustomServicePhone();
            binding.servicePhone.setText(Html.fromHtml(String.format(getString(R.string.text_pay_result_title_server_phone), customServicePhone)));
        } else {
            if (ConfigHolder.getConfig() != null && !StringUtils.isEmpty(ConfigHolder.getConfig().getOperator_phone())) {
                String phone = ConfigHolder.getConfig().getOperator_phone();
                binding.servicePhone.setText(Html.fromHtml(String.format(getString(R.string.text_pay_result_title_server_phone), phone)));
            } else {
                binding.servicePhone.setText(Html.fromHtml(String.format(getString(R.string.text_pay_result_title_server_phone), "")));
            }
        }
        binding.orderNo.setText(out_trade_no);

        // 客服电话
        binding.servicePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                VestAppUtils instance = VestAppUtils.INSTANCE;
                // The dialed number is resolved again at click time and for non-vest builds comes
                // from PermissionUtils.getServicePhone, not from the config value shown in the
                // text.
                Uri data = Uri.parse("tel:" + (instance.isVestBuild() ? instance.getCustomServicePhone() : PermissionUtils.getDefaultServicePhone()));
                intent.setData(data);
                startActivity(intent);
            }
        });

        // 联系客服
        binding.contactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.goGhbCustomerService(PayResultActivity.this, false);
                SensorsTracker.INSTANCE.trackClick("联系客服");
            }
        });

        // 返回
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail != null && detail.isSuccess() || PermissionUtils.hasRequiredPermission(PayResultActivity.this)) {
                    LiveRouter.onPaySuccess(PayResultActivity.this);
                }
                finishActivity();
                SensorsTracker.INSTANCE.onBackClick();
                SensorsTracker.INSTANCE.trackClick("返回按钮");
            }
        });

        // 重新支付
        binding.repayButton.setOnClickListener(new NoDoubleClickListener(1000L) {
            @Override
            public void onNoDoubleClick(View view) {
                // product.id is dereferenced here, so this click requires product to be set from
                // the intent or from the detail response.
                PayLauncher.repay(PayResultActivity.this,
                                product.id,
                                PayData.PayResultType.PayResultActivity);
                // Repay finishes the page one second after starting, while the pay button below
                // finishes at once.
                new Handler().postDelayed(() -> finishActivity(), 1000);
            }
        });
        // 去支付
        binding.payButton.setOnClickListener(new NoDoubleClickListener(1000L) {
            @Override
            public void onNoDoubleClick(View view) {
                // The normal pay mode is the default; an agreement purchase switches to the
                // agreement mode.
                String payMode = Order.PAY_MODE;
                if (isAgreement) {
                    payMode = Order.AGREEMENT_MODE;
                }
                PayLauncher.startAliPay(PayResultActivity.this,
                                product.id,
                                PayData.PayResultType.PayResultActivity,
                                payMode, null, true, null);
                finishActivity();
            }
        });

        // On first creation detail is still null, so this call draws nothing; the real result
        // appears once apiGetPayResult gets a response.
        updateResult();
    }

    /**
     * Redraws every view from detail and can run once per resume, so the auto-pay layout and jump
     * button are hidden again before the failure branch decides whether to show them.
     */
    private void updateResult() {
        if (detail == null) {
            return;
        }
        binding.resultImage.setImageResource(detail.isSuccess() ? R.drawable.ic_pay_success : R.drawable.ic_pay_fail);
        if (detail.isSuccess()) {
            binding.contactService.setVisibility(View.GONE);
            binding.backButton.setTextColor(Color.parseColor("#333333"));
            binding.backButton.setBackgroundResource(R.drawable.bg_back_button);
        }
        binding.statusText.setText(detail.getStatus());
        binding.productName.setText("商品名称:" + (detail.product != null ? detail.product.name : ""));
        binding.totalFee.setText("￥" + detail.total_fee);
        binding.createdTime.setText("交易时间:" + detail.created_at);
        binding.orderNo.setText("订单编号:" + detail.out_trade_no);

        // VIP products hide the name and fee; a successful VIP payment shows the VIP layout and
        // asks VipNavigator for a ticket on each redraw.
        if (detail.product != null && detail.product.isVip()) {
            binding.productName.setVisibility(View.GONE);
            binding.totalFee.setVisibility(View.GONE);
            if (detail.isSuccess()) {
                binding.vipLayout.setVisibility(View.VISIBLE);
                VipNavigator.requestReceiveTicket(this);
            }
        }
        binding.contactService.setVisibility(detail.isSuccess() ? View.GONE : View.VISIBLE);
        binding.autoPayLayout.setVisibility(View.GONE);
        binding.jumpButton.setVisibility(View.GONE);
        // 支付失败
        if (detail.product != null && detail.product.isVip() && !detail.isSuccess()) {
            if (HarmonyWxUtils.isWxPaymentEnabled()) {
                binding.repayButton.setVisibility(View.VISIBLE);
            }
            if (!isAgreement) {
                binding.payButton.setVisibility(View.VISIBLE);
            }
            V3Configuration configuration = ConfigHolder.getConfig();
            // When the config is missing or its flag equals 1 and the product is an auto-category
            // product, the auto-pay hint and jump button replace the repay button.
            if ((configuration == null || configuration.getPay_result_only_support_ali_pay() == 1) && detail.product.isAutoProductCategory()) {
                binding.autoPayLayout.setVisibility(View.VISIBLE);
                binding.repayButton.setVisibility(View.GONE);
                binding.jumpButton.setVisibility(View.VISIBLE);
                binding.jumpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBusManager.post(new EventCloseBuyVipCenterDialog());
                        finishActivity();
                        // The top activity for gotoBuyVip is looked up when the posted task runs,
                        // 300 ms after finish was requested, not at click time.
                        ThreadsKt.postToMainThread(300L, () -> JumpUtils.gotoBuyVip(ActivityStateChecker.getTopActivity(), "pay_result", null, null, 0, true));
                    }
                });
            }
        }
    }

    @Override
    public void getDataWithRefresh() {

    }

    /**
     * A page view event is tracked on every pause, pairing with the page timer started in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        LifecycleService lifecycleService = ServiceLocator.get(LifecycleService.class);
        if (lifecycleService != null) {
            lifecycleService.onPause(this);
        }
        SensorsTracker.INSTANCE.trackPageView(SensorsTracker.INSTANCE.getPageEvent("支付结果页"));
    }

    /**
     * The order is queried again on every resume, which is what keeps the shown status and member
     * data current.
     */
    @Override
    public void onResume() {
        super.onResume();
        LifecycleService lifecycleService = ServiceLocator.get(LifecycleService.class);
        if (lifecycleService != null) {
            lifecycleService.onResume(this);
        }
        apiGetPayResult();
        SensorsTracker.INSTANCE.setCurrentPage("支付结果页");
        SensorsTracker.INSTANCE.startPageTimer("支付结果页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        LiveRouter.onPaySuccess(this);
        finishActivity();
    }
}

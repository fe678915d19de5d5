/*
 * Shows one product with the payment methods allowed for it, then starts an Alipay or WeChat
 * payment through PayManager. onCreate reads the product JSON, the method keys, the default method
 * and the tracking strings from the intent, then asks AliPayRepository for Alipay tips and
 * agreement data. All view setup waits for that callback and runs on the main thread. The selected
 * method is kept in current: updatePayMethods fills it from the default key, and onPayMethodSelect
 * replaces it and updates the price and button text. onResume and onDestroy pass control back to
 * the payment managers.
 */
package com.daltavia.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pay.PayManager;

import router.Router;

import webview2.H5Urls;

import com.google.gson.Gson;
import com.obrovan.core.common.utils.AppContextHolder;
import com.obrovan.core.uikit.view.UiKitHrefTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltavia.base.sensors.model.SensorsModel;
import com.daltavia.interfaces.NoDoubleClickListener;
import com.daltavia.model.ext.ExtPayMethod;
import com.daltavia.ui.base.BaseActivity;
import com.daltavia.ui.pay.bean.AliPayAgreement;
import com.daltavia.ui.pay.bean.PayMethod;
import com.daltavia.ui.pay.bean.Product;
import com.daltavia.ui.pay.module.bean.PayData;
import com.daltavia.ui.pay.widget.PayMethodItemView;
import com.daltavia.utils.VestAppUtils;
import com.daltavia.utils.PreferenceUtils;
import com.daltavia.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.PayMethodSelectListener;

import util.StringUtils;

import me.daltavia.R;

import repository.AliPayRepository;
import repository.PayRepository;

import tracker.ActionTracker;

import agreement.AgreementHighlighter;

import storage.StorageManager;

import service.ServiceLocator;

import zj.ActionLog;
import zj.SensorsTracker;

import lifecycle.LifecycleService;

public class PayMethodsActivity extends BaseActivity implements PayMethodSelectListener {
  private static final String TAG = "PayMethodsActivity";
  /**
   * The selected payment method. It stays null until updatePayMethods finds the default key or the
   * user picks a method, and doPay does nothing while it is null.
   */
  private PayMethod current;
  private Context context;
  private String actionSource;
  private PayRepository aliPayRepo;

  private Product product;
  private Button pay;
  private ImageView payShowPic;
  private TextView questionButton;
  private View naviDivider;
  private TextView questionText;
  private TextView naviTitle;
  private ImageButton naviLeftButton;
  private TextView productName;
  private TextView productPrice;
  private PayManager wxPayManager;
  private PayManager alipayManager;
  private String default_pay_method;
  /**
   * Method keys from the intent; ExtPayMethod.all turns them into the list of options.
   */
  private String[] pay_methods;
  private String actionFrom;
  private String ali_btn;
  private String wechat_btn;
  /**
   * Main-thread handler that moves the repository callback onto the UI thread before any view is
   * touched.
   */
  private Handler mHandler = new Handler(Looper.getMainLooper());
  /**
   * Alipay agreement data from the repository. While it is null, payment is sent without the
   * agreement flag and the button keeps its default text.
   */
  private AliPayAgreement mAgreement = null;
  private CheckBox agreementCb;
  private UiKitHrefTextView privacyTv;
  private LinearLayout payMethodsArea;
  private LinearLayout cardPayArea;
  /**
   * Reset to false at the start of every payment attempt and set to true only after a WeChat
   * payment starts.
   */
  private boolean checkPayResult = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_methods);

    StatusBarUtils.setTransparent(this);
    context = this;

    aliPayRepo = new AliPayRepository();
    // The intent must carry extras containing a product JSON string, because every later step
    // reads fields of product.
    product = new Gson().fromJson(getIntent().getExtras().getString("product")
        , Product.class);
    pay_methods = getIntent().getExtras().getStringArray("pay_methods");
    default_pay_method = getIntent().getStringExtra("default_pay_method");
    actionFrom = getIntent().getStringExtra("action_from");
    actionSource = getIntent().getStringExtra("action_source");
    ali_btn = getIntent().getStringExtra("ali_btn");
    wechat_btn = getIntent().getStringExtra("wechat_btn");
    //清空
    PreferenceUtils.putString(this, "action_from", "");

    initView();
  }

  @Override
  public void getDataWithRefresh() {
  }

  private void initView() {
    // Views are set up only inside this callback, so the screen stays unset until the repository
    // answers; the lambda returns null as the callback's result.
    aliPayRepo.loadAliPayInfo(product.id, (aliPayInfo, aliPayAgreement) -> {
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          mAgreement = aliPayAgreement;
          if (aliPayInfo != null) {
            product.aliPayActivityTips = aliPayInfo.getOperationTip();
          }
          // Order matters here: initProductInfo changes naviDivider, so initNavi must run first,
          // and initCardPay toggles payMethodsArea, which updatePayMethods assigns.
          initNavi();
          initProductInfo();
          updatePayMethods();
          initQa();
          initCardPay();
          initPrivacy();
        }
      });
      return null;
    });
  }

  private void initCardPay() {
    cardPayArea = findViewById(R.id.card_pay_area);
    updateCardVisibility();
  }

  private void initNavi() {
    naviTitle = findViewById(R.id.pay_navi_title);
    naviLeftButton = findViewById(R.id.pay_navi_back_button);
    naviLeftButton.setVisibility(View.VISIBLE);

    naviTitle.setText(getString(R.string.pay_methods_title));

    // A product with sku_type 3 gets the rose purchase title, matching the rose banner that
    // initProductInfo chooses.
    if (product != null && product.sku_type == 3) {
      naviTitle.setText("玫瑰购买");
    }
    naviLeftButton.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        finish();
        SensorsTracker.instance.trackBack();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

    naviDivider = findViewById(R.id.pay_navi_divider);
    naviDivider.setVisibility(View.GONE);
  }

  private void initPrivacy() {
    agreementCb = findViewById(R.id.agreement_checkbox);
    VestAppUtils appConfig = VestAppUtils.INSTANCE;
    agreementCb.setVisibility(appConfig.isPayAgreementEnabled() ? View.VISIBLE : View.GONE);
    // The checkbox state is saved under pay_agreement_switch, so consent given once stays checked
    // on later visits.
    agreementCb.setChecked(StorageManager.getPrimaryStore().getBoolean("pay_agreement_switch", false));
    agreementCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
      StorageManager.getPrimaryStore().putBoolean("pay_agreement_switch", isChecked);
      SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    });
    privacyTv = findViewById(R.id.privacy_text);
    // With the agreement switch on, the text asks for consent next to a visible checkbox; with it
    // off, the checkbox is hidden and paying itself counts as consent. In both cases the {}
    // placeholder becomes a link to the pay agreement page.
    privacyTv.setTemplate(appConfig.isPayAgreementEnabled() ? "已阅读并同意{}" : "充值即代表同意{}",
      new UiKitHrefTextView.HrefItem("《" + AppContextHolder.getAppName() + "充值协议》",
        H5Urls.getUserPayAgreementUrl()));
    privacyTv.setOnHrefClickListener(link -> {
      // Opens the tapped link through the webview route.
      Router.build("/webview").withString("page_url", link.getLink()).navigate();
    });
  }

  private void initProductInfo() {

    pay = findViewById(R.id.pay_button);

    pay.setOnClickListener(new NoDoubleClickListener(2000L) {
      @Override
      public void onNoDoubleClick(View v) {
        // When the agreement switch is on and the box is unchecked, the box is highlighted and
        // nothing is paid or tracked.
        if (VestAppUtils.instance.isPayAgreementEnabled()
            && !agreementCb.isChecked()) {
          AgreementHighlighter.highlight(agreementCb);
          return;
        }
        doPay();
        // Tracking runs after doPay and only when both a product and a selected method exist;
        // sku_type 0 is reported as vip and every other value as rose.
        if (product != null && current != null) {
          SensorsTracker.instance.trackEvent("submit_order",
                  SensorsModel.Companion.build()
                  .specific_commodity(product.name)
                  .commodity_ID(product.id)
                  .title("选择支付方式")
                  .object_type(product.sku_type == 0 ? "vip" : "rose")
                  .commodity_price(product.price)
                  .payment_way(current.key)
                  .defaultPayMethod(default_pay_method));
          Map<String, Object> map = new HashMap<>();
          map.put("tag", "PayMethodsActivity");
          map.put("pay_method", current.key);
          map.put("product_type", product.sku_type == 0 ? "vip" : "rose");
          map.put("product_id", product.id);
          map.put("product_price", product.price);
          map.put("operation_tip", product.aliPayActivityTips);
          ActionTracker.getInstance().trackProperties("/action/buy_product", map);
        }
      }
    });

    payShowPic = findViewById(R.id.pay_show_pic);
    productName = findViewById(R.id.product_name);
    productPrice = findViewById(R.id.product_price);

    productName.setText(product.name);
    // Shows the full price after a fullwidth yen sign; onPayMethodSelect swaps in the Alipay
    // discount price when there is one.
    productPrice.setText("合计:\t \uFFE5" + product.price);

    // On vest builds the banner is hidden, but its image is still chosen below.
    payShowPic.setVisibility(VestAppUtils.instance.isVestBuild() ? View.GONE : View.VISIBLE);
    //玫瑰面板
    if (product.sku_type == 3) {
      naviDivider.setVisibility(View.VISIBLE);
      payShowPic.setImageResource(R.drawable.pay_rose_banner);
    } else if (!product.isVip()) {
      naviDivider.setVisibility(View.VISIBLE);
      payShowPic.setImageResource(R.drawable.pay_product_banner);
      // Only the banner for a product that is neither rose nor VIP gets the fixed
      // pay_banner_height.
      payShowPic.getLayoutParams().height = (int) getResources().getDimension(R.dimen.pay_banner_height);
    } else {
      payShowPic.setImageResource(R.drawable.pay_vip_banner);
    }
  }

  private void initQa() {
    questionButton = findViewById(R.id.question_button);
    questionText = findViewById(R.id.question_text);
    VestAppUtils appConfig = VestAppUtils.INSTANCE;
    // The custom service phone is used only on vest builds, and a blank value falls back to the
    // default text.
    String phone = appConfig.isVestBuild() ? appConfig.getCustomServicePhone() : "400-0000-000  ,400服务中心";
    questionText.setText(getString(R.string.pay_question_text, StringUtils.isBlank(phone) ? "400-0000-000  ,400服务中心" : phone));
    questionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        SensorsTracker.instance.trackClick("选择支付方式", "充值失败答疑");
        // Each tap switches the help text between shown and gone.
        if (questionText.getVisibility() == View.VISIBLE) {
          questionText.setVisibility(View.GONE);
        } else {
          questionText.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }


  private void doPay() {
    // No payment starts without a selected method; keys other than alipay and weixin fall through
    // the switch and do nothing.
    if (current == null) return;
    checkPayResult = false;
    switch (current.key) {
      case "alipay":
        ActionLog.instance.showTip(product.aliPayActivityTips);
        alipayManager = new PayManager(this);
        // The agreement flag is passed only when the repository reported isAgreement equal to 1.
        alipayManager.pay(0,
          new PayData().product(product)
            .checkResult(PayData.PayResultType.PayResultActivity)
            .actionFrom(actionFrom)
            .actionSource(actionSource)
            .setIsAgreement(mAgreement != null && mAgreement.isAgreement() == 1)
            .payMethodKey(current.key));
        break;
      case "weixin":
        wxPayManager = new PayManager(this);
        wxPayManager.pay(1,
          new PayData().product(product)
            .checkResult(PayData.PayResultType.PayResultActivity)
            .actionFrom(actionFrom)
            .actionSource(actionSource)
            .payMethodKey(current.key));
        //微信支付保存actionFrom
        PreferenceUtils.putString(this, "action_from", actionFrom);
        checkPayResult = true;
        break;
    }
  }

  @Override
  public void onPayMethodSelect(PayMethod payMethod) {
    // The choice is stored before the rebuild, because updatePayMethods passes current's key to
    // each item to mark the selected one.
    current = payMethod;
    updatePayMethods();
    if (payMethod != null) {
      if (payMethod.key.equals(ExtPayMethod.alipay.key)) {
        SensorsTracker.instance.trackClick("选择支付方式", "支付宝支付");
      } else if (payMethod.key.equals(ExtPayMethod.wxpay.key) || payMethod.key.equals(ExtPayMethod.fake_wechat_pay2.key)) {
        SensorsTracker.instance.trackClick("选择支付方式", "微信支付");
      } else if (payMethod.key.equals(ExtPayMethod.kuaiqian_pay.key)) {
        SensorsTracker.instance.trackClick("选择支付方式", "储蓄卡支付");
      }
      if (payMethod.key.equals(ExtPayMethod.kuaiqian_pay_c.key)) {
        SensorsTracker.instance.trackClick("选择支付方式", "信用卡支付");
      }
    }
    // The Alipay discount price replaces the total only when discount.ali is non-blank; every
    // other case shows product.price. For example, switching from alipay to weixin brings back the
    // full price.
    if (payMethod != null && payMethod.key.equals("alipay") && product != null && product.discount != null && !StringUtils.isBlank(product.discount.ali)) {
      productPrice.setText("合计:\t \uFFE5" + product.discount.ali);
      if (mAgreement != null && mAgreement.isAgreement() == 1 && !StringUtils.isBlank(mAgreement.getButtonName())) {
      }
    } else {
      productPrice.setText("合计:\t \uFFE5" + product.price);
    }
    updatePayText(payMethod);
  }

  @Override
  public void onResume() {
    super.onResume();

    LifecycleService lifecycleService = ServiceLocator.get(LifecycleService.class);
    if (lifecycleService != null) {
      lifecycleService.onResume(this);
    }

    // When the user returns, the WeChat manager is asked to handle the payment result; it is null
    // until a WeChat payment has started.
    if (wxPayManager != null) {
      wxPayManager.handleWxPayResult(false);
    }

    SensorsTracker.instance.trackPageStart("选择支付方式");
    SensorsTracker.instance.trackPageShow("选择支付方式");

    Map<String, Object> map = new HashMap<>();
    map.put("tag", "PayRoseProductActivity");
    ActionTracker.getInstance().trackProperties("/action/open_product", map);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    SensorsTracker.instance.trackBack();
  }

  @Override
  public void onPause() {
    super.onPause();

    LifecycleService lifecycleService = ServiceLocator.get(LifecycleService.class);
    if (lifecycleService != null) {
      lifecycleService.onPause(this);
    }

    SensorsTracker.instance.trackPageEnd(SensorsTracker.instance.getPageId("选择支付方式"));
  }

  @Override
  public void onDestroy() {
    // The Alipay manager is notified before the activity is destroyed, and only if an Alipay
    // payment was started.
    if (alipayManager != null)
      alipayManager.handleAliPayReturn();

    super.onDestroy();
  }

  private void updateCardVisibility() {
    // The yeeyk_pay key shows the card-pay area instead of the method list; any other key, or no
    // selection, shows the list.
    if (current != null && current.key.equals("yeeyk_pay")) {
      cardPayArea.setVisibility(View.VISIBLE);
      payMethodsArea.setVisibility(View.GONE);
    } else {
      cardPayArea.setVisibility(View.GONE);
      payMethodsArea.setVisibility(View.VISIBLE);
    }
  }

  private void updatePayMethods() {
    payMethodsArea = findViewById(R.id.pay_methods_area);
    // The area is cleared first, so each call rebuilds the whole list instead of adding duplicate
    // items.
    payMethodsArea.removeAllViews();
    PayMethod[] payMethods = ExtPayMethod.all(context, pay_methods);
    PayMethodItemView payMethodItemView;
    for (PayMethod payMethod : payMethods) {
      // The default fills current only when nothing is selected yet, so later rebuilds keep the
      // user's choice; default_pay_method must be non-null at this point.
      if (current == null && default_pay_method.equals(payMethod.key))
        current = payMethod;

      payMethodItemView = new PayMethodItemView(product, this, payMethod,
              current != null ? current.key : null, ali_btn, wechat_btn, this);
      payMethodsArea.addView(payMethodItemView);
    }
  }

  private void updatePayText(PayMethod payMethod) {
    // When the agreement branch applies, the button shows the agreement's button name only if
    // isAgreement is 1 and the name is non-blank, and keeps its previous text otherwise; the else
    // branch restores the standard pay text.
    if (mAgreement != null && "alipay".equals(payMethod.key)) {
      if (mAgreement.isAgreement() == 1 && !StringUtils.isBlank(mAgreement.getButtonName())) {
        pay.setText(mAgreement.getButtonName());
      }
    } else {
      pay.setText(getString(R.string.pay_button_text));
    }
  }
}

/*
 * Builds one selectable row for a payment option. The constructor stores the option, the chosen
 * key, the product and the button styles, then init inflates the layout and fills it. The radio
 * starts checked when the option's key matches selectedKey, and alipay rows may show a discount
 * tag and an activity tip taken from the product. Taps on the radio or on the whole row both
 * report the option to the listener. The row never updates selectedKey itself.
 */
package com.daltavia.ui.pay.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltavia.model.ext.ExtPayMethod;
import com.daltavia.ui.pay.bean.PayMethod;
import com.daltavia.ui.pay.bean.Product;

import listener.PayMethodSelectListener;

import util.StringUtils;

import me.daltavia.R;

public class PayMethodItemView extends LinearLayout  {
	private PayMethodSelectListener listener;
	public PayMethodItemView(Product product, Context context, PayMethod paymethod, String selectedKey, String ali_btn, String wechat_btn, PayMethodSelectListener listener) {
		super(context);
		this.paymethod = paymethod;
		this.selectedKey = selectedKey;
		this.listener = listener;
		this.product = product;
		this.ali_btn = ali_btn;
		this.wechat_btn = wechat_btn;
		// init must come last because it reads every field assigned above.
		init();
	}
	
	private void init() {
		inflate(getContext(), R.layout.view_pay_method_item, this);
		
		root = (RelativeLayout) findViewById(R.id.pay_method_root);
		icon = (ImageView) findViewById(R.id.pay_method_icon);
		name = (TextView) findViewById(R.id.pay_method_name);
		desc = (TextView) findViewById(R.id.pay_method_desc);
		radio = (RadioButton) findViewById(R.id.pay_method_radio);
		ivPayTag = findViewById(R.id.iv_pay_tag);
		wechatIcon = findViewById(R.id.wechat_icon);
		alipayTips = findViewById(R.id.alipay_tips);

		icon.setImageResource(paymethod.icon_id);
		name.setText(paymethod.name);
		desc.setText(paymethod.desc);
		radio.setChecked(paymethod.selected(selectedKey));

		if(paymethod.key.equals("alipay")){
			//打折标识
			Product.Discount discount = this.product.discount;
			// A missing or empty ali discount leaves the tag untouched.
			if(discount != null && !StringUtils.isEmpty(discount.ali)){
				try {
					// A non-numeric price or discount throws here, and the empty catch leaves the
					// tag as it was.
					float discountFloat = Float.parseFloat(this.product.discount.ali);
					float priceFloat = Float.parseFloat(this.product.price);
					// The tag shows only when the price exceeds the alipay price by 0.99. For
					// example, price "30" and ali "29.01" give a difference near 0.99 and show it,
					// while "30" and "29" give 1.0 and do not.
					float diff = priceFloat - discountFloat;

					// compare with a tolerance, float subtraction is not exact
					if(Math.abs(diff - 0.99) < 0.001){
						ivPayTag.setVisibility(VISIBLE);
					}
				}catch (Exception e){
				}

			}

		}

		//支付宝提示
		if (paymethod.key.equals("alipay") && !StringUtils.isEmpty(this.product.aliPayActivityTips)) {
			alipayTips.setVisibility(VISIBLE);
			alipayTips.setText(this.product.aliPayActivityTips);
		} else {
			alipayTips.setVisibility(GONE);
		}

		// Hidden first so that only the two cases below can show the badge: either an alipay row
		// with ali_btn set or a wechat row with wechat_btn set.
		wechatIcon.setVisibility(GONE);
		//支付宝标识
		if (paymethod.key.equals(ExtPayMethod.alipay.key) && !StringUtils.isEmpty(this.ali_btn)){
			wechatIcon.setVisibility(VISIBLE);
		}

		//微信标识
		if (paymethod.key.equals(ExtPayMethod.wxpay.key) && !StringUtils.isEmpty(this.wechat_btn)){
			wechatIcon.setVisibility(VISIBLE);
		}


		
		radio.setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (listener != null) {
					listener.onPayMethodSelect(paymethod);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		// The whole row gives the same callback as the radio, so a tap anywhere selects the
		// option.
		root.setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (listener != null) {
					listener.onPayMethodSelect(paymethod);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	private RadioButton radio;

	private RelativeLayout root;

	/** 支付方式图标 */
	private ImageView icon;
	/** 支付方式名称 */
	private TextView name;
	/** 支付方式描述 */
	private TextView desc;
	private ImageView ivPayTag;
	private TextView wechatIcon;
	private TextView alipayTips;

	private PayMethod paymethod;
	private String selectedKey;
	private Product product;
	private String ali_btn;
	private String wechat_btn;
}

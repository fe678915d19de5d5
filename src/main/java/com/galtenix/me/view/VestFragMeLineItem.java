/*
 * A tappable row for a settings-style list. It inflates a fixed layout, exposes its children as
 * public fields and reads icon, icon size and title from XML attributes. A click first notifies
 * the before-click listener, then inspects clickIntent. For the VIP page, opened directly or
 * through a web view whose url matches the configured buy-VIP url, it clears the VIP red-dot state
 * and tags the intent; for the roses page it only tags it. It then starts the activity and reports
 * the click to analytics. Callers set clickIntent, sensorsTitle and elementContent beforehand for
 * a click to do more than auto-tracking.
 */
package com.galtenix.me.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.daltavia.event.EventBusManager;
import com.daltavia.model.config.ModuleConfiguration;
import com.daltavia.ui.me.BasicInfoActivity;
import com.daltavia.ui.me.ProductVipsActivity;
import com.daltavia.ui.me.events.EventHideMeRedDot;
import com.daltavia.ui.pay.ProductRosesActivity;
import com.daltavia.ui.webview.container.DetailWebViewActivity;
import com.daltavia.utils.LogUtils2;
import com.daltavia.utils.PreferenceUtils;

import util.StringUtils;

import me.daltavia.R;

import images.ImageLoader;

import zj.ActionLog;
import zj.SensorsTracker;

public class VestFragMeLineItem extends RelativeLayout {

	/**
	 * Tag for the click log line.
	 */
	private static final String TAG = VestFragMeLineItem.class.getSimpleName();
	public ImageView imgIcon;
	public TextView txtTitle;
	public TextView txtRight;
	public TextView txtCenter;
	public ImageView imgRight;
	public ImageView imgRedPoint;
	public ImageView ivFirstBuyRoseFlag;
	public RelativeLayout mRootView;
	public View mViewDivide;
	public ImageView ivIsHaveGift;
	/**
	 * Target of a click; while null the click is only auto-tracked. On click it may gain an
	 * action_from extra before it is started.
	 */
	public Intent clickIntent;
	/**
	 * Construction context, used for attribute lookups, preferences and starting activities.
	 */
	public Context context;
	/**
	 * Location codes; getIntAttrValue yields 1, LOCATION_CENTER, when item_location is absent.
	 */
	public static final int LOCATION_UP = 0;
	public static final int LOCATION_CENTER = 1;
	public static final int LOCATION_BOTTOM = 2;
	public static final int LOCATION_UP_BOTTOM = 3;

	private OnBeforeClickListener mBeforeOnClickListener;

	/**
	 * Both tracking values are handed to the before-click listener and the click tracker, and stay
	 * null until set.
	 */
	private String elementContent;
	private String sensorsTitle;

	public VestFragMeLineItem(Context context) {
		super(context);
		this.context = context;
		init(null);
	}

	public VestFragMeLineItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		// Inflates into this view itself, so the lookups below resolve children of the row's own
		// layout.
		inflate(getContext(), R.layout.vest_frag_me_line_item, this);
		imgIcon = (ImageView) findViewById(R.id.img_icon);
		txtTitle = (TextView) findViewById(R.id.txt_title);
		txtCenter = findViewById(R.id.txt_center);
		txtRight = (TextView) findViewById(R.id.tv_location);
		imgRight = (ImageView) findViewById(R.id.img_right);
		imgRedPoint = (ImageView) findViewById(R.id.vip_red_point);
		ivFirstBuyRoseFlag = findViewById(R.id.first_buy_rose_flag);
		ivIsHaveGift = findViewById(R.id.is_have_gift);
		mRootView = findViewById(R.id.root_view);
		mViewDivide = findViewById(R.id.view_divide);
		// Rows built in code get no attributes, so layout defaults stay in place and no click
		// listener is installed.
		if (attrs == null) {
			return;
		}

		Drawable icon = getDrawableAttrValue(attrs, R.attr.icon_src);
		String title = getStringAttrValue(attrs, R.attr.title);
		String location = getStringAttrValue(attrs, R.attr.location);
		String center = getStringAttrValue(attrs, R.attr.center);
		// getLayoutDimension gives 0 when unset and negative codes for match_parent or
		// wrap_content, so only real pixel sizes on both axes pass the check below.
		int iconSizeWidth = getDimensionPixelSize(attrs, R.attr.icon_size_w);
		int iconSizeHeight = getDimensionPixelSize(attrs, R.attr.icon_size_h);
		if (iconSizeWidth > 0 && iconSizeHeight > 0) {
			ViewGroup.LayoutParams layoutParams = imgIcon.getLayoutParams();
			layoutParams.width = iconSizeWidth;
			layoutParams.height = iconSizeHeight;
			imgIcon.setLayoutParams(layoutParams);
		}
		int itemLocation = getIntAttrValue(attrs, R.attr.item_location);
		// Without icon_src the layout's drawable is kept but the icon is hidden.
		imgIcon.setImageDrawable(icon != null ? icon : imgIcon.getDrawable());
		imgIcon.setVisibility(icon != null ? VISIBLE : GONE);
		// A missing title clears any text the layout had.
		txtTitle.setText(StringUtils.isEmpty(title) ? "" : title);

		setItemLocation(itemLocation);

		setOnClickListener(v -> {
			if (mBeforeOnClickListener != null) {
				mBeforeOnClickListener.onBeforeClick(sensorsTitle, elementContent);
			}
			// With no target the click is only auto-tracked; the before-click listener has already
			// run by this point.
			if (clickIntent == null) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}

			new Intent(context, BasicInfoActivity.class).setAction("edit.member.basic");
			new Intent(context, BasicInfoActivity.class).setAction("edit.member.relationProposal");

			// The url extra is only present on intents that carry one, such as a web view intent;
			// otherwise it is null.
			String intentH5Url = clickIntent.getStringExtra("url");
			ModuleConfiguration moduleConfig = PreferenceUtils.getModuleConfiguration(context);

			LogUtils2.i(TAG, "init :: OnClickListener -> onClick :: intentH5Url = " + intentH5Url
					+ ", buyVipH5 = " + (moduleConfig == null ? "null" : moduleConfig.getBuyVipH5()));

			// True when either url contains the other; for example, an extra of
			// "/vip/list?from=me" matches a configured "/vip/list". Any null, or an empty
			// configured url, leaves it false.
			boolean isIntentVipList =
					(intentH5Url != null && moduleConfig != null && !StringUtils.isEmpty(moduleConfig.getBuyVipH5())) ? (intentH5Url.contains(moduleConfig.getBuyVipH5())
							|| moduleConfig.getBuyVipH5().contains(intentH5Url)) : false;

			// filterEquals ignores extras, so clickIntent matches when it targets the same
			// activity class with no action, data or categories of its own.
			if (clickIntent.filterEquals(new Intent(context, ProductVipsActivity.class)) || (
					clickIntent.filterEquals(new Intent(context, DetailWebViewActivity.class)) && isIntentVipList)) {

				// Hides the dot here and in preferences, and posts an event so other views showing
				// it can hide it too.
				imgRedPoint.setVisibility(View.GONE);
				PreferenceUtils.putBoolean(context, "vip_show_dot", false);
				PreferenceUtils.putString(context, "vip_activity_desc", "");
				clickIntent.putExtra("action_from", "click_buy_vip%mine");
				EventBusManager.post(new EventHideMeRedDot(true));
				ActionLog.INSTANCE.record(ActionLog.Action.ME_TAB_BUY.getValue());
			} else if (clickIntent.filterEquals(new Intent(context, ProductRosesActivity.class))) {
				clickIntent.putExtra("action_from", "click_buy_rose%mine");
				ActionLog.INSTANCE.record(ActionLog.Action.ME_TAB_BUY.getValue());
			}
			// Started only after the extras are added, so the launched screen receives
			// action_from.
			context.startActivity(clickIntent);
			SensorsTracker.INSTANCE.trackClick(sensorsTitle, elementContent);
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
	}

	public void setTxtRightColor(int rightTxtColor) {
		txtRight.setTextColor(rightTxtColor);
	}

	public void setBeforeOnClickedListener(OnBeforeClickListener listener) {
		this.mBeforeOnClickListener = listener;
	}

	public void setElementContent(String content) {
		this.elementContent = content;
	}

	public void setSensorsTitle(String title) {
		this.sensorsTitle = title;
	}

	public void setTxtRight(String txtRight) {
	}

	public void setIsHaveGift(Boolean isHave) {

	}

	/**
	 * This can only turn the dot on: once it is visible, a later false leaves it shown, and
	 * setRedPointVisible is what hides it.
	 */
	public void setFirstClickTxtRight(Boolean isFirst) {
		if (imgRedPoint.getVisibility() == View.GONE) {
			imgRedPoint.setVisibility((isFirst ? View.VISIBLE : View.GONE));
		}
	}

	public void setItemTitle(String title) {
		txtTitle.setText(title);
	}

	/**
	 * An empty url leaves the icon untouched; otherwise the icon is resized to the margin_25 by
	 * margin_24 dimens, shown, and loaded with a placeholder.
	 */
	public void setItemIcon(String url) {
		if (!StringUtils.isEmpty(url)) {
			ViewGroup.LayoutParams layoutParams = imgIcon.getLayoutParams();
			layoutParams.width = (int) getResources().getDimension(R.dimen.margin_25);
			layoutParams.height = (int) getResources().getDimension(R.dimen.margin_24);
			imgIcon.setLayoutParams(layoutParams);
			imgIcon.setVisibility(View.VISIBLE);

			ImageLoader.load(imgIcon, url, R.drawable.icon_placeholder);
		}
	}

	public void setItemLocation(int itemLocation) {

	}

	/**
	 * Unlike setFirstClickTxtRight, this both shows and hides the dot.
	 */
	public void setRedPointVisible(boolean mVip_show_dot) {
		if (imgRedPoint != null) {
			imgRedPoint.setVisibility(mVip_show_dot ? VISIBLE : GONE);
		}
	}

	/**
	 * Sizes are raw pixels and replace any size set from attributes.
	 */
	public void setItemIconSize(int width, int height) {
		ViewGroup.LayoutParams layoutParams = imgIcon.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		imgIcon.setLayoutParams(layoutParams);
	}

	/**
	 * Reads one attribute through a single-entry styled array, where index 0 is that attribute;
	 * unset gives null.
	 */
	private String getStringAttrValue(AttributeSet attrs, int attrResId) {
		String string = null;
		int[] attrIds = { attrResId };
		TypedArray typedArray = context.obtainStyledAttributes(attrs, attrIds);
		string = typedArray.getString(0);
		typedArray.recycle();
		return string;
	}

	/**
	 * Gives 1 when the attribute is unset, so rows default to the center location code.
	 */
	private int getIntAttrValue(AttributeSet attrs, int attrResId) {
		int value = 1;
		int[] attrIds = { attrResId };
		TypedArray typedArray = context.obtainStyledAttributes(attrs, attrIds);
		value = typedArray.getInt(0, 1);
		typedArray.recycle();
		return value;
	}

	/**
	 * Gives 0 when unset, and negative constants for match_parent or wrap_content.
	 */
	private int getDimensionPixelSize(AttributeSet attrs, int attrResId) {
		int value = 0;
		int[] attrIds = { attrResId };
		TypedArray typedArray = context.obtainStyledAttributes(attrs, attrIds);
		value = typedArray.getLayoutDimension(0, 0);
		typedArray.recycle();
		return value;
	}

	/**
	 * Gives null when icon_src is unset, which init uses to hide the icon.
	 */
	private Drawable getDrawableAttrValue(AttributeSet attrs, int attrResId) {
		Drawable icon = null;
		int[] attrIds = { attrResId };
		TypedArray typedArray = context.obtainStyledAttributes(attrs, attrIds);
		icon = typedArray.getDrawable(0);
		typedArray.recycle();
		return icon;
	}

	/**
	 * Called at the start of every click with the current tracking values, even when clickIntent
	 * is null.
	 */
	public interface OnBeforeClickListener {
		void onBeforeClick(String sensorsTitle, String elementContent);
	}
}

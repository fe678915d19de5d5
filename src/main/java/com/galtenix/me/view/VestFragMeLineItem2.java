/*
 * A second variant of the list row with its own layout. Besides icon size and title it also fills
 * the center and right texts from attributes. item_location picks one of four background shapes
 * and toggles the divider, and the background is dropped entirely when VestAppUtils reports
 * isVestApp. The click path matches the first row class: the listener is notified, VIP or roses
 * targets get their bookkeeping, then the activity starts and the click is tracked. Setters can
 * later change right-hand text, gift badge, red dot and location styling.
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
import com.daltavia.utils.VestAppUtils;

import util.StringUtils;

import me.daltavia.R;

import zj.ActionLog;
import zj.SensorsTracker;

public class VestFragMeLineItem2 extends RelativeLayout {

    private static final String TAG = VestFragMeLineItem2.class.getSimpleName();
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
     * Target started on click; while null the click is only auto-tracked.
     */
    public Intent clickIntent;
    /**
     * Context kept for attribute lookups, preferences and launching activities.
     */
    public Context context;
    /**
     * Location codes handled by setItemLocation; an absent item_location attribute reads as 1.
     */
    public static final int LOCATION_UP = 0;
    public static final int LOCATION_CENTER = 1;
    public static final int LOCATION_BOTTOM = 2;
    public static final int LOCATION_UP_BOTTOM = 3;

    /**
     * Runs before any other click handling, whether or not a target is set.
     */
    private OnBeforeClickListener mBeforeOnClickListener;

    /**
     * Tracking values for the listener and the click tracker; null until set.
     */
    private String elementContent;
    private String sensorsTitle;

    public VestFragMeLineItem2(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public VestFragMeLineItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating into this view makes the layout's children reachable through this view's
        // findViewById.
        inflate(getContext(), R.layout.vest_frag_me_line_item2, this);
        imgIcon = findViewById(R.id.img_icon);
        txtTitle = findViewById(R.id.txt_title);
        txtCenter = findViewById(R.id.txt_center);
        txtRight = findViewById(R.id.tv_location);
        imgRight = findViewById(R.id.img_right);
        imgRedPoint = findViewById(R.id.vip_red_point);
        ivFirstBuyRoseFlag = findViewById(R.id.first_buy_rose_flag);
        ivIsHaveGift = findViewById(R.id.is_have_gift);
        mRootView = findViewById(R.id.root_view);
        mViewDivide = findViewById(R.id.view_divide);
        // Without attributes the defaults stay in place and no click listener is attached.
        if (attrs == null) return;
        Drawable icon = getDrawableAttrValue(attrs, R.attr.icon_src);

        String title = getStringAttrValue(attrs, R.attr.title);
        String location = getStringAttrValue(attrs, R.attr.location);
        String center = getStringAttrValue(attrs, R.attr.center);

        // Only positive pixel sizes on both axes resize the icon; unset gives 0 and wrap or match
        // codes are negative.
        int iconSizeWidth = getDimensionPixelSize(attrs, R.attr.icon_size_w);
        int iconSizeHeight = getDimensionPixelSize(attrs, R.attr.icon_size_h);
        if (iconSizeWidth > 0 && iconSizeHeight > 0) {
            ViewGroup.LayoutParams layoutParams = imgIcon.getLayoutParams();
            layoutParams.width = iconSizeWidth;
            layoutParams.height = iconSizeHeight;
            imgIcon.setLayoutParams(layoutParams);
        }
        // Without icon_src the layout's drawable is kept.
        imgIcon.setImageDrawable(icon != null ? icon : imgIcon.getDrawable());

        int itemLocation = getIntAttrValue(attrs, R.attr.item_location);
        txtTitle.setText(StringUtils.isEmpty(title) ? "" : title);
        // The location attribute fills txtCenter and the center attribute fills txtRight, which is
        // the tv_location view; missing values clear the text.
        txtCenter.setText(StringUtils.isEmpty(location) ? "" : location);
        txtRight.setText(StringUtils.isEmpty(center) ? "" : center);

        // Applied after the texts, so the background and divider reflect the attribute or the
        // default center code 1.
        setItemLocation(itemLocation);

        setOnClickListener(v -> {
            if (mBeforeOnClickListener != null) {
                mBeforeOnClickListener.onBeforeClick(sensorsTitle, elementContent);
            }
            // No target: only the auto-track call runs.
            if (clickIntent == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            new Intent(context, BasicInfoActivity.class).setAction("edit.member.basic");
            new Intent(context, BasicInfoActivity.class).setAction("edit.member.relationProposal");

            String intentH5Url = clickIntent.getStringExtra("url");
            ModuleConfiguration moduleConfig = PreferenceUtils.getModuleConfiguration(context);

            LogUtils2.i(TAG, "init :: OnClickListener -> onClick :: intentH5Url = " + intentH5Url
                    + ", buyVipH5 = " + (moduleConfig == null ? "null" : moduleConfig.getBuyVipH5()));

            // True when either url contains the other, for example "/vip/list?from=me" against a
            // configured "/vip/list"; any null, or an empty configured url, leaves it false.
            boolean isIntentVipList =
                    (intentH5Url != null && moduleConfig != null && !StringUtils.isEmpty(moduleConfig.getBuyVipH5())) ? (intentH5Url.contains(moduleConfig.getBuyVipH5())
                            || moduleConfig.getBuyVipH5().contains(intentH5Url)) : false;

            // filterEquals ignores extras, so an intent whose only difference is its extras still
            // counts as aimed at that activity class.
            if (clickIntent.filterEquals(new Intent(context, ProductVipsActivity.class)) || (
                    clickIntent.filterEquals(new Intent(context, DetailWebViewActivity.class)) && isIntentVipList)) {

                // Clears the dot locally and in preferences, then posts an event so other views
                // can hide theirs.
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
            // The extras added above must be in place before this start call.
            context.startActivity(clickIntent);
            // Reported after the launch with whatever tracking values were set.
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

    public interface OnBeforeClickListener {
        void onBeforeClick(String sensorsTitle, String elementContent);
    }

    /**
     * isHave is unboxed, so it must not be null.
     */
    public void setIsHaveGift(Boolean isHave) {
        ivIsHaveGift.setVisibility(isHave ? View.VISIBLE : View.GONE);
    }

    /**
     * Only turns the dot on; when the dot is already visible, a false here has no effect.
     */
    public void setFirstClickTxtRight(Boolean isFirst) {
        if (imgRedPoint.getVisibility() == View.GONE) {
            imgRedPoint.setVisibility((isFirst ? View.VISIBLE : View.GONE));
        }
    }

    /**
     * Resets both sizes to wrap_content so the text of any length sizes the view; the cast assumes
     * tv_location sits directly in a RelativeLayout.
     */
    public void setTxtRight(String text) {
        txtRight.setText(text);
        RelativeLayout.LayoutParams txtParams = (RelativeLayout.LayoutParams) txtRight.getLayoutParams();
        txtParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        txtParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        txtRight.setLayoutParams(txtParams);
    }

    public void setItemTitle(String title) {
        txtTitle.setText(title);
    }

    public void setItemIcon(String url) {

    }

    /**
     * For example, 0 gives the up background with the divider hidden, and 2 gives the bottom
     * background with the divider shown. Codes outside 0 to 3 leave both unchanged.
     */
    public void setItemLocation(int itemLocation) {
        if (itemLocation == LOCATION_UP) {
            mRootView.setBackgroundResource(R.drawable.bg_item_location_up);
            mViewDivide.setVisibility(View.GONE);
        } else if (itemLocation == LOCATION_CENTER) {
            mRootView.setBackgroundResource(R.drawable.bg_item_location_center);
            mViewDivide.setVisibility(View.VISIBLE);
        } else if (itemLocation == LOCATION_BOTTOM) {
            mRootView.setBackgroundResource(R.drawable.bg_item_location_bottom);
            mViewDivide.setVisibility(View.VISIBLE);
        } else if (itemLocation == LOCATION_UP_BOTTOM) {
            mRootView.setBackgroundResource(R.drawable.bg_item_location_up_bottom);
            mViewDivide.setVisibility(View.VISIBLE);
        }


        // This check runs after the switch, so the background is cleared for every location
        // whenever isVestApp is true.
        if (VestAppUtils.instance.isVestApp()) {
            mRootView.setBackgroundResource(0);
        }
    }

    /**
     * Sets the dot both ways, unlike setFirstClickTxtRight.
     */
    public void setRedPointVisible(boolean mVip_show_dot) {
        if (imgRedPoint != null) {
            imgRedPoint.setVisibility(mVip_show_dot ? VISIBLE : GONE);
        }
    }

    /**
     * Raw pixel sizes that override any attribute-driven size.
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
        int[] attrIds = {attrResId};
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrIds);
        string = typedArray.getString(0);
        typedArray.recycle();
        return string;
    }

    /**
     * Unset gives 1, which setItemLocation treats as the center style.
     */
    private int getIntAttrValue(AttributeSet attrs, int attrResId) {
        int value = 1;
        int[] attrIds = {attrResId};
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrIds);
        value = typedArray.getInt(0, 1);
        typedArray.recycle();
        return value;
    }

    /**
     * Unset gives 0; match_parent and wrap_content give negative values that init skips.
     */
    private int getDimensionPixelSize(AttributeSet attrs, int attrResId) {
        int value = 0;
        int[] attrIds = {attrResId};
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrIds);
        value = typedArray.getLayoutDimension(0, 0);
        typedArray.recycle();
        return value;
    }

    /**
     * Gives null when icon_src is unset.
     */
    private Drawable getDrawableAttrValue(AttributeSet attrs, int attrResId) {
        Drawable icon = null;
        int[] attrIds = {attrResId};
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrIds);
        icon = typedArray.getDrawable(0);
        typedArray.recycle();
        return icon;
    }
}

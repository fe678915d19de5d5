/*
 * FragMeNewVipTopView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.ui.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragMeNewVipTopView extends FrameLayout {
    /** What a tap on the VIP card (or the "mine_vip" push key) opens: the VIP center. */
    public android.content.Intent clickIntent;

    public FragMeNewVipTopView(Context context) {
        this(context, null);
    }

    public FragMeNewVipTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragMeNewVipTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clickIntent = new android.content.Intent(context, com.daltavia.ui.me.ProductVipsActivity.class);
    }
}

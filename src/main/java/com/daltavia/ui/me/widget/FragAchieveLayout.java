/*
 * FragAchieveLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.ui.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragAchieveLayout extends FrameLayout {
    public FragAchieveLayout(Context context) {
        super(context);
    }

    public FragAchieveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragAchieveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the block when the answer says the member's achievement entry is shown. */
    public void setData(com.daltavia.ui.me.bean.MemberAchieveResponse data) {
        setVisibility(data != null && data.isShow() ? VISIBLE : GONE);
    }
}

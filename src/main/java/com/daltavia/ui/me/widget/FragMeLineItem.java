/*
 * FragMeLineItem: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * is the me tab's line item row (VestFragMeLineItem) under the name those layouts use.
 */
package com.daltavia.ui.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.galtenix.me.view.VestFragMeLineItem;

public class FragMeLineItem extends VestFragMeLineItem {
    public FragMeLineItem(Context context) {
        super(context);
    }

    public FragMeLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragMeLineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}

/*
 * ShuJianHeadImageView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its ImageView base.
 */
package com.daltavia.ui.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShuJianHeadImageView extends ImageView {
    public ShuJianHeadImageView(Context context) {
        super(context);
    }

    public ShuJianHeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShuJianHeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

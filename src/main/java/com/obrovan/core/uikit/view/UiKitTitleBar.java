/*
 * UiKitTitleBar: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.obrovan.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class UiKitTitleBar extends FrameLayout {
    public UiKitTitleBar(Context context) {
        super(context);
        init(context);
    }

    public UiKitTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UiKitTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private ImageView leftImg;
    private TextView middleTitle;

    /** The back arrow on the left and the title in the middle. */
    private void init(Context context) {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        leftImg = new ImageView(context);
        leftImg.setImageResource(android.R.drawable.ic_media_previous);
        addView(leftImg, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        middleTitle = new TextView(context);
        addView(middleTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getLeftImg() {
        return leftImg;
    }

    public void setMiddleTitle(CharSequence title) {
        middleTitle.setText(title);
    }
}

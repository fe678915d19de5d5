/*
 * TitleBar2: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base; the profile editor also gives it a back image on the left, a
 * middle title and a bar colour.
 */
package com.daltavia.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TitleBar2 extends FrameLayout {
    public TitleBar2(Context context) {
        super(context);
    }

    public TitleBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageView leftImg;
    private TextView middleTitle;

    /** The left (back) image, added on first use. */
    public ImageView getLeftImg() {
        if (leftImg == null) {
            leftImg = new ImageView(getContext());
            addView(leftImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        return leftImg;
    }

    /** Sets the left image's drawable; 0 keeps the image but clears it. */
    public TitleBar2 setLeftImg(int resId) {
        getLeftImg().setImageResource(resId);
        return this;
    }

    public TitleBar2 setMiddleTitle(CharSequence title) {
        if (middleTitle == null) {
            middleTitle = new TextView(getContext());
            addView(middleTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        middleTitle.setText(title);
        return this;
    }

    private TextView rightText;

    /** Sets the left image's drawable and its visibility. */
    public TitleBar2 setLeftImgWithVisibility(int resId, int visibility) {
        setLeftImg(resId);
        getLeftImg().setVisibility(visibility);
        return this;
    }

    /** The right text button, added on first use. */
    public TextView getRightText() {
        if (rightText == null) {
            rightText = new TextView(getContext());
            rightText.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            rightText.setPadding(pad, 0, pad, 0);
            addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        return rightText;
    }

    public TitleBar2 setRightText(CharSequence text) {
        getRightText().setText(text);
        return this;
    }

    /** colorRes is a colour resource id. */
    public TitleBar2 setBarBackgroundColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }
}

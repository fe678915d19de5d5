/*
 * CustomSVGAImageView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its ImageView base until its own callers need more.
 */
package com.daltavia.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomSVGAImageView extends ImageView {
    public CustomSVGAImageView(Context context) {
        super(context);
    }

    public CustomSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Told whether an effect loaded and started (onSuccess) or could not be shown (onError). */
    public interface Callback {
        void onSuccess(CustomSVGAImageView view);

        void onError(String msg);
    }
}

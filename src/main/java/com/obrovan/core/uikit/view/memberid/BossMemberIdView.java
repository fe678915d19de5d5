/*
 * BossMemberIdView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base; show draws a pretty number badge (memberid.BossMemberIdView) inside it.
 */
package com.obrovan.core.uikit.view.memberid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BossMemberIdView extends FrameLayout {
    public BossMemberIdView(Context context) {
        super(context);
    }

    public BossMemberIdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BossMemberIdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws the pretty number that info describes, replacing any badge shown before. */
    public void show(prettynum.PrettyNumberInfo.Builder info) {
        removeAllViews();
        memberid.BossMemberIdView badge = new memberid.BossMemberIdView(getContext());
        badge.show(info.build());
        addView(badge);
    }
}

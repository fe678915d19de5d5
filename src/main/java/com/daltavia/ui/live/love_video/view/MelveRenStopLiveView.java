/*
 * MelveRenStopLiveView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. On
 * the love-call settlement page it shows the stop info of the ended room (who was on the other side) with a
 * close button that runs the page's close action, and a line for the SKU banner's operation block.
 */
package com.daltavia.ui.live.love_video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltavia.ui.live.love_video.bean.MelveRenRoom;
import com.daltavia.ui.live.love_video.bean.MelveRenStopInfo;

public class MelveRenStopLiveView extends FrameLayout {
    public MelveRenStopLiveView(Context context) {
        super(context);
    }

    public MelveRenStopLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MelveRenStopLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView infoText;
    private TextView bannerText;

    private void ensureViews(Context context) {
        if (infoText != null) {
            return;
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        infoText = new TextView(context);
        bannerText = new TextView(context);
        bannerText.setVisibility(GONE);
        column.addView(infoText);
        column.addView(bannerText);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the ended room's stop info; the close button runs onClose. */
    public void showStopLiveInfo(Context context, MelveRenRoom room, MelveRenStopInfo info, Runnable onClose) {
        if (context == null) {
            return;
        }
        ensureViews(context);
        setVisibility(VISIBLE);
        String target = info != null ? info.getTarget() : null;
        infoText.setText(target == null ? "" : target);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (onClose != null) {
                onClose.run();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Shows the operation block as the SKU banner line; null hides it. */
    public void refreshSkuBanner(Object operation) {
        ensureViews(getContext());
        bannerText.setVisibility(operation == null ? GONE : VISIBLE);
        bannerText.setText(operation == null ? "" : String.valueOf(operation));
    }
}

/*
 * LiveVideoSvgView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveVideoSvgView extends FrameLayout {
    public LiveVideoSvgView(Context context) {
        super(context);
    }

    public LiveVideoSvgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoSvgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The SVGA animation asset the view shows (no SVGA player is in the build: the view keeps the name). */
    private String svg;

    public void setSvg(String asset) {
        svg = asset;
    }

    /** Sets the animation by its file path; the gift grid plays it once (loop false). */
    public void setSvg(String path, boolean loop) {
        setSvg(path);
    }

    public String getSvg() {
        return svg;
    }
}

/*
 * Stand-in for the bm PhotoView zoomable image view (the library is not served by a registry):
 * an ImageView that keeps the members the app calls, the largest zoom factor and the switch
 * that turns zooming on. Pinch zoom itself is not drawn; the image shows as its scale type says.
 */
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float maxScale = 2.5f;
    private boolean zoomEnabled;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void enable() {
        zoomEnabled = true;
    }

    public void disenable() {
        zoomEnabled = false;
    }

    public boolean isEnable() {
        return zoomEnabled;
    }
}

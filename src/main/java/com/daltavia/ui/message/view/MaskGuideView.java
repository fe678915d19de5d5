/*
 * MaskGuideView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * dims the screen except for a rounded hole (the eraser graph) over the view it guides to, holds guide
 * views placed above or below that hole, and reports taps: inside the hole as a guide (hole) click,
 * elsewhere as a close.
 */
package com.daltavia.ui.message.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MaskGuideView extends FrameLayout {

    /** The rounded rectangle left clear of the mask. */
    public static class EraserGraph {
        public final RectF rect;
        public final float rx;
        public final float ry;

        public EraserGraph(float left, float top, float right, float bottom, float rx, float ry) {
            this.rect = new RectF(left, top, right, bottom);
            this.rx = rx;
            this.ry = ry;
        }
    }

    /** The same graph under the name the vest me tab builds it by. */
    public static class RoundRectGraph extends EraserGraph {
        public RoundRectGraph(float left, float top, float right, float bottom, float rx, float ry) {
            super(left, top, right, bottom, rx, ry);
        }
    }

    /** A tap in the hole, with its place inside the hole as fractions of its width and height. */
    public interface GuideListener {
        void onHoleClick(View view, float xPercent, float yPercent);
    }

    /** A tap in the hole (onGuideClick) or beside it (onClose, also told as onDismiss). */
    public interface OnGuideListener {
        default void onClose() {
        }

        default void onDismiss() {
        }

        void onGuideClick();
    }

    /** A tap in the hole (onConfirm) or beside it (onDismiss). */
    public interface Listener {
        void onDismiss();

        void onConfirm();
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private EraserGraph graph;
    private GuideListener guideListener;
    private OnGuideListener onGuideListener;
    private Listener listener;

    public MaskGuideView(Context context) {
        this(context, null);
    }

    public MaskGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        maskPaint.setColor(Color.parseColor("#99000000"));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setMEraserGraph(EraserGraph graph) {
        this.graph = graph;
        invalidate();
    }

    public EraserGraph getMEraserGraph() {
        return graph;
    }

    public void setListener(GuideListener listener) {
        this.guideListener = listener;
    }

    public void setListener(OnGuideListener listener) {
        this.onGuideListener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Adds a guide view of the given size centred on the hole: above it for Gravity.TOP, else below
     * it, moved down by offsetY pixels.
     */
    public void addGuideView(View view, int width, int height, int gravity, float offsetY) {
        LayoutParams params = new LayoutParams(width, height);
        if (graph != null) {
            params.leftMargin = (int) (graph.rect.centerX() - width / 2f);
            float top = gravity == Gravity.TOP ? graph.rect.top - height : graph.rect.bottom;
            params.topMargin = (int) (top + offsetY);
        }
        addView(view, params);
    }

    /** The same, moved right by offsetX pixels too. */
    public void addGuideView(View view, int width, int height, int gravity, float offsetX, int offsetY) {
        addGuideView(view, width, height, gravity, offsetY);
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.leftMargin += (int) offsetX;
        view.setLayoutParams(params);
    }

    public void addGuideView(View view, int width, int height, int gravity) {
        addGuideView(view, width, height, gravity, 0f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (graph != null) {
            canvas.drawRoundRect(graph.rect, graph.rx, graph.ry, clearPaint);
        }
        canvas.restoreToCount(layer);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            if (graph != null && graph.rect.contains(x, y)) {
                if (guideListener != null) {
                    guideListener.onHoleClick(this, (x - graph.rect.left) / graph.rect.width(),
                            (y - graph.rect.top) / graph.rect.height());
                }
                if (onGuideListener != null) onGuideListener.onGuideClick();
                if (listener != null) listener.onConfirm();
            } else {
                if (onGuideListener != null) {
                    onGuideListener.onClose();
                    onGuideListener.onDismiss();
                }
                if (listener != null) listener.onDismiss();
            }
        }
        return true;
    }
}

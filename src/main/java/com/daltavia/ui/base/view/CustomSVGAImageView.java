/*
 * CustomSVGAImageView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its ImageView base.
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

    /** The effect now showing (an SVGA asset name), or null. */
    private String effect;

    /**
     * Shows the named SVGA asset effect on this view and tells the callback it started. The SVGA
     * player itself is an outside library; here the view shows and remembers the effect.
     */
    public void showEffect(String assetName, Callback callback) {
        effect = assetName;
        setVisibility(VISIBLE);
        if (callback != null) {
            if (assetName == null || assetName.isEmpty()) {
                callback.onError("empty effect");
            } else {
                callback.onSuccess(this);
            }
        }
    }

    /** Shows the effect at a remote URL (a null URL shows nothing and reports the error). */
    public void showEffect(java.net.URL url, Callback callback) {
        showEffect(url == null ? null : url.toString(), callback);
    }

    /** Callback form used by pages: onResume once the effect shows, onError when it cannot. */
    public interface ViewClickLisnter extends Callback {
        void onClick();

        void onResume();

        void onError();

        @Override
        default void onSuccess(CustomSVGAImageView view) {
            onResume();
        }

        @Override
        default void onError(String msg) {
            onError();
        }
    }

    private String pendingEffect;

    /** Sets the animation file (path or URL) that play shows; loop is the player's repeat wish. */
    public void setSvg(String path, boolean loop) {
        pendingEffect = path;
        setmLoops(loop ? 0 : 1);
    }

    /** Sets the animation file that play shows, looping. */
    public void setSvg(String path) {
        setSvg(path, true);
    }

    /** Shows the animation set by setSvg. */
    public void play() {
        showEffect(pendingEffect, null);
    }

    /**
     * Shows the animation set by setSvg, then tells onFinished it ended; no SVGA player runs here,
     * so it ends at once.
     */
    public void play(Runnable onFinished) {
        play();
        if (onFinished != null) onFinished.run();
    }

    /** Stops the effect showing, if any, and clears the view. */
    public void stopEffect() {
        effect = null;
        setImageDrawable(null);
    }

    public String getEffect() {
        return effect;
    }

    /** Told whether an effect loaded and started (onSuccess) or could not be shown (onError). */
    public interface Callback {
        void onSuccess(CustomSVGAImageView view);

        void onError(String msg);
    }

    /** How many times an effect plays; 0 loops forever. */
    private int loops;

    /** Told when the playing effect finishes; no SVGA player runs here, so it is only kept. */
    private com.opensource.svgaplayer.SVGACallback svgaCallback;

    public void setmLoops(int loops) {
        this.loops = loops;
    }

    public int getmLoops() {
        return loops;
    }

    public void setCallback(com.opensource.svgaplayer.SVGACallback callback) {
        svgaCallback = callback;
    }

    /** Kinds of the dynamic entries an effect's keys are replaced with: an image or a text. */
    /** The dynamic layer kind of an avatar (an image layer). */
    public static int avatarType() {
        return imageType();
    }

    /** The dynamic layer kind of a name (a text layer). */
    public static int nameType() {
        return textType();
    }

    public static int imageType() {
        return 1;
    }

    public static int textType() {
        return 2;
    }

    /** Size of the dynamic texts put into an effect. */
    private float textSize;

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** The dynamic entries of the effect now showing: key to value (an image url or a text). */
    private final java.util.Map<String, String> dynamicEntries = new java.util.HashMap<>();

    public java.util.Map<String, String> getDynamicEntries() {
        return dynamicEntries;
    }

    /**
     * Shows the asset effect with its dynamic entries replaced: values[i] goes into the effect's
     * key keys[i] as the kind types[i] (imageType or textType).
     */
    public void showEffectTo(String assetName, String[] keys, String[] values, int[] types, Callback callback) {
        dynamicEntries.clear();
        if (values != null && keys != null) {
            for (int i = 0; i < Math.min(values.length, keys.length); i++) {
                dynamicEntries.put(keys[i], values[i]);
            }
        }
        showEffect(assetName, callback);
    }
}

/*
 * Drops petals from above the top edge to below the bottom edge in a continuous stream. showEffect
 * and showSetEffect first store drawables, timing and size through setParamsAndDrawble. They then
 * start a Handler runnable that adds one petal ImageView every rateMillis and reposts itself until
 * stopEffect removes it. Finished petals are hidden and queued in imageViews, and later petals
 * reuse them before any new ImageView is made. transLeft alternates the horizontal path between
 * successive petals.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.daltavia.R;

public class FlowerEffectView extends RelativeLayout {

    private RelativeLayout.LayoutParams flowerLayoutParams;
    private Drawable[] drawables;
    private Random random = new Random();
    private int screenWidth, screenHeight;
    private Handler handler = new Handler();
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Flipped each time an animation is built, so consecutive petals alternate between the two
     * drift rules.
     */
    private boolean transLeft;
    // 持续时间
    private long durationMillis = 3000;
    // 速率
    private long rateMillis = 80;
    // 图片显示大小
    private float sizeRatio = 0.8f;

    // 花瓣飞舞
    private int[] resIds = {R.drawable.flower_petal_1, R.drawable.flower_petal_2, R.drawable.flower_petal_3,
            R.drawable.flower_petal_4, R.drawable.flower_petal_5, R.drawable.flower_petal_6};

    public FlowerEffectView(Context context) {
        super(context);
        transLeft = true;
    }

    public FlowerEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        transLeft = true;
    }

    /**
     * 根据宽高随机平移
     */
    private TranslateAnimation getTranslateAnimation(int width, int height) {
        // startX is random in [0, screenWidth - width), so the petal starts fully on screen.
        // random.nextInt throws unless the petal is narrower than the screen, and screenWidth is 0
        // until setParamsAndDrawble runs.
        int surplus = screenWidth - width;
        float startX = random.nextInt(surplus);

        boolean left = transLeft;
        float endX;
        // On a left turn, the petal drifts left by its own width when there is room, otherwise
        // right; on the other turn it always drifts right. With width 80 and startX 500, a left
        // turn gives endX 420 and the next turn gives 580.
        if (left) {
            if (startX > width) {
                endX = startX - width;
            } else {
                endX = startX + width;
            }
        } else {
            endX = startX + width;
        }
        transLeft = !left;

        // 垂直方向，从顶部到底部
        TranslateAnimation trans = new TranslateAnimation(startX, endX, -(height), screenHeight + height);
        trans.setDuration(durationMillis);
        return trans;
    }

    /**
     * 根据宽高随机平移，随机左右摆动，旋转
     */
    private AnimationSet getAnimationSet(int width, int height) {
        // Same start, drift and fall as getTranslateAnimation, with a looping sway and tilt
        // layered on top.
        int surplus = screenWidth - width;
        float startX = random.nextInt(surplus);

        boolean left = transLeft;
        float endX;
        if (left) {
            if (startX > width) {
                endX = startX - width;
            } else {
                endX = startX + width;
            }
        } else {
            endX = startX + width;
        }
        transLeft = !left;

        // 垂直方向，从顶部到底部
        TranslateAnimation trans = new TranslateAnimation(startX, endX, -(height), screenHeight + height);
        trans.setDuration(durationMillis);

        // false lets each child animation keep its own interpolator.
        AnimationSet animationSet = new AnimationSet(false);

        // 左右摆动
        int width2 = random.nextInt(35);
        // nextInt(35) - 17 gives an offset in [-17, 17] px. The sway moves between two such
        // offsets over 2 s and reverses forever.
        float startX2 = width2 - 17;
        float endX2 = random.nextInt(35) - 17;


        Animation translateAnimation = new TranslateAnimation(startX2, endX2, 0, 0);
        translateAnimation.setDuration(2000);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);

        // 旋转摆动
        float startdeg = random.nextInt(15) - 7;
        // Tilt endpoints lie in [-7, 7] degrees, and the petal rocks about the pixel point (50,
        // 50).
        float enddeg = random.nextInt(15) - 7;

        Animation rotateAnimation = new RotateAnimation(startdeg, enddeg, 50, 50);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.REVERSE);

        animationSet.addAnimation(trans);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(rotateAnimation);
        return animationSet;
    }

    /**
     * The petal becomes visible when its animation starts. When the animation ends, it is cleared
     * and hidden, and the view is queued for reuse while still a child of this layout.
     */
    public class AnimationRecycleListener implements Animation.AnimationListener {

        public ImageView view;

        public AnimationRecycleListener(ImageView view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // 清出屏幕
            view.clearAnimation();
            view.setVisibility(INVISIBLE);
            // 添加到缓存中
            imageViews.add(view);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置params，默认速度，时长，宽高
     */
    public void setParamsAndDrawble(Drawable[] drawables, long durationMillis, long rateMillis, float sizeRatio) {
        // Null or empty drawables fall back to the six built-in petals. Non-positive duration,
        // rate or ratio keep the current value (defaults 3000 ms, 80 ms and 0.8), so values from
        // an earlier call carry over.
        if (drawables == null || drawables.length == 0) {
            this.drawables = new Drawable[resIds.length];
            for (int i = 0; i < resIds.length; i++) {
                this.drawables[i] = getResources().getDrawable(resIds[i], getContext().getTheme());
            }
        } else {
            this.drawables = drawables;
        }
        if (durationMillis > 0) {
            this.durationMillis = durationMillis;
        }
        if (rateMillis > 0) {
            this.rateMillis = rateMillis;
        }
        if (sizeRatio > 0) {
            this.sizeRatio = sizeRatio;
        }

        // The animation builders rely on these sizes, so this method must run before any petal is
        // added.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * 显示特效，花朵飞舞
     */
    public void showEffect(Drawable[] drawables, long durationMillis, long rateMillis, float sizeRatio) {
        setParamsAndDrawble(drawables, durationMillis, rateMillis, sizeRatio);
        addViewAndStartAnimation();
    }

    /**
     * 显示特效，花朵飞舞的集合
     */
    public void showSetEffect(Drawable[] drawables, long durationMillis, long rateMillis, float sizeRatio) {
        setParamsAndDrawble(drawables, durationMillis, rateMillis, sizeRatio);
        addViewAndStartAnimationSet();
    }

    private void addViewAndStartAnimation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取一个随机的花瓣
                Drawable drawable = drawables[random.nextInt(drawables.length)];
                // Scaled size is rounded to the nearest pixel: a 100 px petal at ratio 0.8 gives
                // (int)(80 + 0.5) = 80.
                int drawableWidth = (int) (drawable.getIntrinsicWidth() * sizeRatio + 0.5f);
                int drawableHeight = (int) (drawable.getIntrinsicHeight() * sizeRatio + 0.5f);

                // 设置params
                flowerLayoutParams = new RelativeLayout.LayoutParams(drawableWidth, drawableHeight);
                ImageView view = null;
                // 复用view，只需要setvisible
                if (imageViews != null && imageViews.size() > 0) {
                    // A cached view is still attached from its last run, so it is removed first;
                    // addView would throw for a view that already has a parent.
                    view = imageViews.remove(0);
                    removeView(view);
                } else {
                    // 新建view
                    view = new ImageView(getContext());
                }
                view.setImageDrawable(drawable);
                view.setLayoutParams(flowerLayoutParams);
                // Kept invisible until the listener's onAnimationStart shows it.
                view.setVisibility(INVISIBLE);

                addView(view);
                Animation anim = getTranslateAnimation(drawableWidth, drawableHeight);
                anim.setAnimationListener(new AnimationRecycleListener(view));
                view.startAnimation(anim);
                // Reposting makes the stream endless. With the defaults, a petal appears every 80
                // ms and lives 3000 ms, so about 37 are falling at once.
                handler.postDelayed(this, rateMillis);
            }
        }, 0);
    }

    /**
     * Same loop as addViewAndStartAnimation, but each petal gets the swaying, rotating set.
     */
    private void addViewAndStartAnimationSet() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取一个随机的花瓣
                Drawable drawable = drawables[random.nextInt(drawables.length)];
                int drawableWidth = (int) (drawable.getIntrinsicWidth() * sizeRatio + 0.5f);
                int drawableHeight = (int) (drawable.getIntrinsicHeight() * sizeRatio + 0.5f);

                // 设置params
                flowerLayoutParams = new RelativeLayout.LayoutParams(drawableWidth, drawableHeight);
                ImageView view;
                // 复用view，只需要setvisible
                if (imageViews != null && imageViews.size() > 0) {
                    view = imageViews.remove(0);
                    removeView(view);
                } else {
                    // 新建view
                    view = new ImageView(getContext());
                }
                view.setImageDrawable(drawable);
                view.setLayoutParams(flowerLayoutParams);
                view.setVisibility(INVISIBLE);
                addView(view);
                AnimationSet set = getAnimationSet(drawableWidth, drawableHeight);
                set.setAnimationListener(new AnimationRecycleListener(view));
                view.startAnimation(set);
                handler.postDelayed(this, rateMillis);
            }
        }, 0);
    }

    public void stopEffect() {
        // Removing the Handler callbacks first ends the repost loop, so no new petal is added
        // after the children are cleared.
        handler.removeCallbacksAndMessages(null);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
    }

}

/*
 * Plays the larger gift effect for a pair of members. showEffect inflates the layout once, fills
 * avatars and names, refills the star list, then starts the entrance animation, a sound and a
 * 36-second auto-stop timer. When the entrance ends, the seven star views get random animations
 * one after another through the handler, and two flower effects start. imageViews is the pool of
 * stars still waiting for an animation, and imageViewWithAnim holds the stars already animating,
 * so stopEffect can clear them. stopEffect also cancels all handler posts, hides the layout and
 * releases the player.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.daltavia.ui.me.bean.SweetheartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import display.DensityUtils;

import resource.LowPriceGiftChecker;

import util.StringUtils;

import me.daltavia.R;
import me.daltavia.databinding.ViewSweetheartsSuperEffectBinding;

public class SweetheartsSuperEffectView extends RelativeLayout {

    private ViewSweetheartsSuperEffectBinding binding;
    private MediaPlayer soundPlayer;
    private HashMap<View, Boolean> viewMap = new HashMap<>();
    private Handler handler = new Handler();
    private final Runnable stopTask = () -> stopEffect();
    /**
     * Stars not yet animated; each timed step removes one at random, so the list must be refilled
     * before every run.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Stars whose animation has been started, kept so that stopEffect can clear each one.
     */
    private List<ImageView> imageViewWithAnim = new ArrayList<>();
    private Random random = new Random();
    /**
     * Each star gets one of these two animations, chosen at random.
     */
    private int[] animIds = new int[]{R.anim.sm, R.anim.sn};
    /**
     * Drawables for the first flower effect, loaded as Drawable objects in this order when the
     * entrance ends.
     */
    private int[] resIds = new int[]{
            R.drawable.cc,
            R.drawable.fc,
            R.drawable.gc,
            R.drawable.hc,
            R.drawable.ic,
            R.drawable.jc,
            R.drawable.kc,
            R.drawable.lc,
            R.drawable.mc,
            R.drawable.dc,
            R.drawable.ec,};

    public SweetheartsSuperEffectView(Context context) {
        super(context);
    }

    public SweetheartsSuperEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setImage(View target, int resId) {
        if (target == null || resId <= 0) {
            return;
        }
        // A view already marked true keeps its drawable, so repeated effects skip setting it
        // again.
        if (viewMap.get(target) != null && viewMap.get(target)) {
            return;
        }
        if (target instanceof ImageView) {
            ((ImageView) target).setImageResource(resId);
        } else if (target instanceof ViewGroup) {
            target.setBackgroundResource(resId);
        }
        viewMap.put(target, true);
    }

    private void startEnterAnimation() {
        // 图片设置
        setImage(binding.heartImg, R.drawable.uc);
        setImage(binding.rosesHeartImg, R.drawable.vc);
        setImage(binding.cardBg, R.drawable.tc);
        setImage(binding.textImg, R.drawable.wc);
        // All seven stars share one drawable; setImage marks each star view separately.
        setImage(binding.topStar, R.drawable.sweethearts_star);
        setImage(binding.leftStar1, R.drawable.sweethearts_star);
        setImage(binding.leftStar2, R.drawable.sweethearts_star);
        setImage(binding.leftStar3, R.drawable.sweethearts_star);
        setImage(binding.rightStar1, R.drawable.sweethearts_star);
        setImage(binding.rightStar2, R.drawable.sweethearts_star);
        setImage(binding.bottomStar, R.drawable.sweethearts_star);

        // 加载入场动画
        Animation enterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sk);
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.effectLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starts the star sequence, with the first star at no delay.
                startRandomStarAnimation(0, 0);
                Resources resources = getResources();
                Drawable[] images = new Drawable[resIds.length];
                for (int i = 0; i < resIds.length; i++) {
                    // Loaded with the context's theme, one Drawable for each entry in resIds, in
                    // the same order.
                    images[i] = resources.getDrawable(resIds[i], getContext().getTheme());
                }
                binding.flowerEffectView.showEffect(images, 5000, 40, 0.4f);
                binding.pinkFlowerEffectView.showEffect(null, 5000, 80, 0.8f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.effectLayout.startAnimation(enterAnimation);
    }

    /**
     * Starts one star per step, and each step posts the next one with a delay 100 ms longer than
     * its own. The stars therefore start at 0, 100, 300, 600, 1000, 1500 and 2100 ms, and the
     * eighth post, at 2800 ms, does nothing.
     */
    private void startRandomStarAnimation(int pos, long delay) {
        // After stopEffect the handler is null, so a stopped sequence does not post again.
        if (handler == null) {
            return;
        }
        handler.postDelayed(() -> {
            // The seven steps match the seven stars added in showEffect. At pos 7 the pool is
            // empty and nextInt(0) would throw, so this limit must match that list.
            if (pos < 7) {
                int index = random.nextInt(imageViews.size());
                // Removing the chosen star from the pool keeps it from being animated twice in one
                // run.
                ImageView imageView = imageViews.remove(index);
                Animation animation = AnimationUtils.loadAnimation(getContext(), animIds[random.nextInt(animIds.length)]);
                imageView.startAnimation(animation);
                imageViewWithAnim.add(imageView);
                startRandomStarAnimation(pos + 1, delay + 100);
            }
        }, delay);
    }

    public void showEffect(SweetheartMessage message) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_sweethearts_super_effect, this, true);
        }
        if (message == null) {
            return;
        }

        // 加载头像
        String senderAvatar = message.member == null ? "" : message.member.getAvatar_url();
        binding.leftAvatar.setAvatarBackground(R.drawable.sweethearts_avatar_bg).setAvatar(senderAvatar).setGuardIcon(R.drawable.sweethearts_guard_icon);
        String receiverAvatar = message.target == null ? "" : message.target.getAvatar_url();
        binding.rightAvatar.setAvatarBackground(R.drawable.sweethearts_avatar_bg).setAvatar(receiverAvatar).setGuardIcon(R.drawable.sweethearts_guard_icon);

        // 加载昵称
        String senderNickname = message.member == null ? null : message.member.nickname;
        String receiverNickname = message.target == null ? null : message.target.nickname;
        // If either nickname is empty, the method stops here with the avatars set, but no
        // animation, sound or timer is started.
        if (StringUtils.isEmpty(senderNickname) || StringUtils.isEmpty(receiverNickname)) {
            return;
        }
        // A name longer than four characters is cut to four plus "...", so "ABCDEFG" shows as
        // "ABCD...".
        if (senderNickname != null && senderNickname.length() > 4) {
            senderNickname = senderNickname.substring(0, 4) + "...";
        }
        if (receiverNickname != null && receiverNickname.length() > 4) {
            receiverNickname = receiverNickname.substring(0, 4) + "...";
        }
        String name = getContext().getString(R.string.srx, senderNickname, receiverNickname);
        binding.nameText.setText(DensityUtils.formatText(name));

        // 播放动画
        imageViewWithAnim.clear();
        imageViews.clear();
        imageViews.add(binding.topStar);
        imageViews.add(binding.leftStar1);
        imageViews.add(binding.leftStar2);
        imageViews.add(binding.leftStar3);
        imageViews.add(binding.rightStar1);
        imageViews.add(binding.rightStar2);
        imageViews.add(binding.bottomStar);
        startEnterAnimation();

        // 播放入场音乐
        String giftSoundUrl = LowPriceGiftChecker.INSTANCE.getResourcePath("new_sweetheart.mp3");
        if (!StringUtils.isEmpty(giftSoundUrl)) {
            // Any failure while creating or starting the player is swallowed, so the visual effect
            // still plays without sound.
            try {
                if (soundPlayer != null) {
                    soundPlayer.release();
                    soundPlayer = null;
                }
                soundPlayer = MediaPlayer.create(getContext(), Uri.parse(giftSoundUrl));
                soundPlayer.start();
            } catch (Exception ignored) {
            }
        }

        // 动画执行 36 秒后，关闭
        if (handler == null) {
            handler = new Handler();
        }
        // 36 * 1000 = 36000 ms before stopEffect runs on its own; an earlier effect's pending stop is removed.
        handler.removeCallbacks(stopTask);
        handler.postDelayed(stopTask, 36 * 1000);
    }

    public void stopEffect() {
        // Runs before the binding check; the list is empty unless stars have been animated.
        for (ImageView imageView : imageViewWithAnim) {
            imageView.clearAnimation();
        }
        if (binding != null) {
            binding.effectLayout.clearAnimation();
            binding.effectLayout.setVisibility(INVISIBLE);
            binding.flowerEffectView.stopEffect();
            binding.pinkFlowerEffectView.stopEffect();
        }
        if (handler != null) {
            // Removes the auto-stop post and any star steps still queued; because the handler is
            // then null, a star step that is already running does not post the next one.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }
    }
}

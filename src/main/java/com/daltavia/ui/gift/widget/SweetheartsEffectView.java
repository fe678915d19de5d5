/*
 * Plays a one-shot gift effect for a pair of members. showEffect inflates the layout on first use,
 * fills both avatars and a name line, then starts the entrance animation, an optional sound and an
 * 18-second timer that calls stopEffect. The animation listener shows the layout when the
 * animation starts and starts the flower effect when it ends. stopEffect undoes all three and
 * drops the handler and player, and showEffect builds a new handler on the next run.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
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

import java.util.HashMap;

import display.DensityUtils;

import resource.LowPriceGiftChecker;

import util.StringUtils;

import me.daltavia.R;
import me.daltavia.databinding.ViewSweetheartsEffectBinding;

public class SweetheartsEffectView extends RelativeLayout {

    /**
     * Null until the first showEffect call inflates the layout; stopEffect checks it, so
     * stopEffect can run before any effect was shown.
     */
    private ViewSweetheartsEffectBinding binding;
    private MediaPlayer soundPlayer;
    /**
     * Records views that have already received their drawable, so later effects do not set the
     * same resource again.
     */
    private HashMap<View, Boolean> viewMap = new HashMap<>();
    /**
     * Bound to the looper of the thread that constructs the view; stopEffect sets it to null and
     * showEffect creates a new one.
     */
    private Handler handler = new Handler();

    public SweetheartsEffectView(Context context) {
        super(context);
    }

    public SweetheartsEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setImage(View target, int resId) {
        if (target == null || resId <= 0) {
            return;
        }
        // A view already marked true keeps its current drawable; for example, a second showEffect
        // call leaves heartImg untouched.
        if (viewMap.get(target) != null && viewMap.get(target)) {
            return;
        }
        // ImageViews get the resource as their image and other ViewGroups as their background; the
        // view is marked as done either way.
        if (target instanceof ImageView) {
            ((ImageView) target).setImageResource(resId);
        } else if (target instanceof ViewGroup) {
            target.setBackgroundResource(resId);
        }
        viewMap.put(target, true);
    }

    private void startEnterAnimation() {
        // 图片设置
        setImage(binding.heartImg, R.drawable.pc);
        setImage(binding.rosesHeartImg, R.drawable.qc);
        setImage(binding.cardBg, R.drawable.oc);
        setImage(binding.textImg, R.drawable.rc);
        setImage(binding.leftAngelImg, R.drawable.xc);
        setImage(binding.rightAngelImg, R.drawable.yc);

        // 加载入场动画
        Animation enterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sk);
        // The layout stays hidden until the animation starts, and the flower effect runs only
        // after the entrance has finished.
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.effectLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.flowerEffectView.showEffect(null, 3000l, 50, 0.8f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.effectLayout.startAnimation(enterAnimation);
    }

    public void showEffect(SweetheartMessage message) {
        if (binding == null) {
            // Inflated into this view and attached at once, so the binding's child views exist
            // before any of them is filled.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_sweethearts_effect, this, true);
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
        // If either nickname is empty, the method stops here: the avatars are already set, but no
        // animation, sound or auto-stop timer is started.
        if (StringUtils.isEmpty(senderNickname) || StringUtils.isEmpty(receiverNickname)) {
            return;
        }
        // A name longer than four characters keeps its first four and gets an ellipsis: "ABCDEFG"
        // becomes "ABCD...", while "ABCD" stays as it is.
        if (senderNickname != null && senderNickname.length() > 4) {
            senderNickname = senderNickname.substring(0, 4) + "...";
        }
        if (receiverNickname != null && receiverNickname.length() > 4) {
            receiverNickname = receiverNickname.substring(0, 4) + "...";
        }
        String name = getContext().getString(R.string.srx, senderNickname, receiverNickname);
        binding.nameText.setText(DensityUtils.formatText(name));

        // 播放动画
        startEnterAnimation();

        // 播放入场音乐
        String giftSoundUrl = LowPriceGiftChecker.INSTANCE.getResourcePath("new_sweetheart2.mp3");
        if (!StringUtils.isEmpty(giftSoundUrl)) {
            // Any failure while creating or starting the player is swallowed, so the visual effect
            // still plays without sound.
            try {
                if (soundPlayer != null) {
                    soundPlayer.stop();
                    soundPlayer.release();
                    soundPlayer = null;
                }
                soundPlayer = MediaPlayer.create(getContext(), Uri.parse(giftSoundUrl));
                soundPlayer.start();
            } catch (Exception ignored) {
            }
        }

        // 动画执行 18 秒后，关闭
        if (handler == null) {
            handler = new Handler();
        }
        // 18 * 1000 = 18000 ms; if stopEffect is called earlier, it removes this pending post.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> stopEffect(), 18 * 1000);
    }

    public void stopEffect() {
        if (binding != null) {
            binding.effectLayout.clearAnimation();
            binding.effectLayout.setVisibility(INVISIBLE);
            binding.flowerEffectView.stopEffect();
        }
        if (handler != null) {
            // Passing null removes every pending post, including the auto-stop callback, so a
            // manual stop is not followed by a second one.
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

/*
 * Hosts the gift-sending panel and the gift effect views that a subclass inflates, and routes
 * gift, guardian and sweetheart messages to the right effect view. The constructor calls init.
 * init has the subclass inflate its layout, then pins ShowRoseEffectView to the bottom with one
 * shared LayoutParams whose bottom margin starts at 20% of screen height. When the panel reports
 * being shown or hidden through visibleListener, that same margin moves so rose effects sit above
 * the panel. The view stays GONE until sendGift or a show method makes it visible.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.obrovan.data.message.bean.BosomFriendBean;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.daltavia.model.live.custom.CustomMsg;
import com.daltavia.ui.gift.bean.Gift;
import com.daltavia.ui.gift.bean.GiftConsumeRecord;
import com.daltavia.ui.live.business.quadelio.ui.SendQuadeLioFragment;
import com.daltavia.ui.live.business.quadelio.ui.SendGiftsView;
import com.daltavia.ui.me.bean.Member;
import com.daltavia.ui.me.bean.SweetheartMessage;
import com.daltavia.ui.me.bean.V2Member;
import com.daltavia.utils.LogUtils2;
import com.daltavia.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.UUID;

import record.GiftEventRecorderHolder;
import live.gift.scene.SceneGiftHelper;
import util.StringUtils;

public abstract class BaseGiftSendAndEffectView extends RelativeLayout {
    private final String TAG = BaseGiftSendAndEffectView.class.getSimpleName();

    private int height;
    private RelativeLayout.LayoutParams layoutParams;
    public SendQuadeLioFragment sendQuadeLioFragment;
    /**
     * When the panel is shown, the margin is the larger of the panel height and 55% of screen
     * height. On a 2000 px screen the floor is 1100, so a 900 px panel gives 1100 and a 1200 px
     * panel gives 1200. When hidden, the margin goes back to 20%, which is 400 px here.
     */
    private GiftResultListener visibleListener = new GiftResultListener() {
        @Override
        public void onResult(boolean result) {
            if (result) {
                int panelHeight = getSendGiftsView().getPanelHeight();
                if (panelHeight < (getScreenHeight(BaseGiftSendAndEffectView.this) * 55 / 100)) {
                    getEffectLayoutParams(BaseGiftSendAndEffectView.this).setMargins(0, 0, 0, getScreenHeight(BaseGiftSendAndEffectView.this) * 55 / 100);
                } else {
                    getEffectLayoutParams(BaseGiftSendAndEffectView.this).setMargins(0, 0, 0, panelHeight);
                }
            } else {
                getEffectLayoutParams(BaseGiftSendAndEffectView.this).setMargins(0, 0, 0, getScreenHeight(BaseGiftSendAndEffectView.this) * 20 / 100);
            }
            // The shared LayoutParams object was edited in place, so it is set again to make the
            // rose view pick up the new margin.
            getShowRoseEffectView().setLayoutParams(getEffectLayoutParams(BaseGiftSendAndEffectView.this));
        }

    };

    public static int getScreenHeight(BaseGiftSendAndEffectView view) {
        return view.height;
    }

    public static RelativeLayout.LayoutParams getEffectLayoutParams(BaseGiftSendAndEffectView view) {
        return view.layoutParams;
    }


    public FragmentManager fragmentManager;

    public abstract GuardianAngelEffectView getGuardianAngelEffectView();

    public abstract SendQuadeLioFragment getSendGiftsPanel();

    public abstract SendGiftsView getSendGiftsView();
    public abstract ShowRoseEffectView getShowRoseEffectView();

    public abstract SuperGiftView getSuperGiftView();

    public abstract SweetheartsEffectView getSweetheartsEffectView();
    public abstract SweetheartsSuperEffectView getSweetheartsSuperEffectView();

    public BaseGiftSendAndEffectView(Context context) {
        super(context);
        init();
    }

    public BaseGiftSendAndEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * This runs inside the super constructor, before any subclass field initializers.
     * inflateGiftSendAndEffect must therefore come first, because every getter below reads views
     * that the subclass inflate has just created.
     */
    private void init() {
        inflateGiftSendAndEffect();

        setVisibility(View.GONE);

        layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which pins the rose view to the bottom of this layout.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        height = getResources().getDisplayMetrics().heightPixels;
        // Display metrics can report 0. In that case the stored screen height is used, because
        // every margin here is a percentage of it.
        if (height == 0) {
            height = PreferenceUtils.getScreenHeight(getContext());
        }
        layoutParams.setMargins(0, 0, 0, height * 20 / 100);
        getShowRoseEffectView().setLayoutParams(layoutParams);

        // The rose view hands over an SVGAImageView for a full-screen flash: onShow adds it and
        // plays it, and onHide stops it and detaches it.
        getShowRoseEffectView().setFlashEffectLsitener(new ShowRoseEffectView.FlashEffectListener() {
            @Override
            public void onShow(SVGAImageView svga) {
                showFlashSvgaEffect(svga);
            }

            @Override
            public void onHide(SVGAImageView svga) {
                if (svga != null) {
                    svga.stopAnimation();
                    removeView(svga);
                }
            }
        });
    }

    public abstract void inflateGiftSendAndEffect();

    /**
     * The visibility listener is attached before showSendQuadeLio, so the first shown/hidden
     * report already moves the rose margin. Only the first receiver goes to the event recorder as
     * the send target, and nothing is recorded for a null or empty list.
     */
    public void sendGift(ArrayList<Member> receivers, ArrayList<Member> toMember, Object targetObj, GiftScene giftSceneType, boolean send_yiHe, String fromPageRefid,
                         GiftSendListener listener, GiftStyle style, boolean isReplying, String scmId, String traceId) {

        setVisibility(View.VISIBLE);
        getSendGiftsPanel().setVisibleListener(visibleListener);
        getSendGiftsPanel().showSendQuadeLio(receivers, style);

        getSendGiftsView().setRecomId(fromPageRefid);
        getSendGiftsView().setSendGiftListener(listener);

        if (receivers != null && receivers.size() > 0) {
            GiftEventRecorderHolder.INSTANCE.get().setSendTarget(targetObj, receivers.get(0));
        }
    }


    /**
     * Converts a single V2Member into a Member and forwards it to the overload above, with the
     * recommend id and enter-room info that SceneGiftHelper gives for targetObj. A null
     * mTargetMember does nothing.
     */
    public void sendGift(boolean useLatestTrace,
            V2Member mTargetMember, ArrayList<Member> mTargetMembers, Object targetObj, GiftScene giftSceneType, boolean send_yiHe,
                         GiftSendListener listener, GiftStyle style) {
        if (mTargetMember != null) {
            Member member = new Member();
            member.avatar_url = mTargetMember.getAvatar_url();
            member.member_id = mTargetMember.id;
            member.nickname = mTargetMember.nickname;
            member.sex = mTargetMember.sex;
            member.is_matchmaker = mTargetMember.is_matchmaker;
            member.activity = mTargetMember.getActivity();

            ArrayList<Member> receivers = new ArrayList<>();
            receivers.add(member);

            if (mTargetMembers == null) {
                mTargetMembers = new ArrayList<>();
                mTargetMembers.add(member);
            }

            String scmId = SceneGiftHelper.INSTANCE.getRecommendId(targetObj);
            String traceId = SceneGiftHelper.INSTANCE.getEnterRoomInfo(targetObj).getFirst();
            String pageName = SceneGiftHelper.INSTANCE.getEnterRoomInfo(targetObj).getSecond();
            // Below API 26, useLatestTrace is always forced off.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                useLatestTrace = false;
            }
            // With useLatestTrace off, the target list becomes just the converted member, and a
            // caller's list is cleared in place.
            if (!useLatestTrace) {
                mTargetMembers.clear();
                mTargetMembers.add(member);
            }
            sendGift(receivers, mTargetMembers, targetObj, giftSceneType, send_yiHe, scmId, listener, style, useLatestTrace, traceId, pageName);
        }
    }


    /**
     * Only the first manager is kept. The getSendGiftsPanel call is made for its side effect,
     * letting the subclass create and attach the panel as soon as a manager exists.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        if (this.fragmentManager == null) {
            this.fragmentManager = fragmentManager;
        }
        getSendGiftsPanel();
    }


    /**
     * Sets localStatus to 1 before SuperGiftView starts the gift. A null gift does nothing.
     */
    public void showCustomSuperEffect(Gift gift) {
        if (gift != null) {
            setVisibility(View.VISIBLE);
            gift.localStatus = 1;
            getSuperGiftView().startEffect(gift);
        }
    }

    /**
     * Returns null when the message has neither a consume-record gift nor msg.gift. With a record,
     * msg.gift is overwritten with a gift for the full count, while the played gift is built for
     * count 1. That played gift carries the sender, the target and, when its own date is empty,
     * the record's creation date.
     */
    public Gift showGiftEffect(CustomMsg msg, boolean showUseGiftLabel, boolean isMute) {
        if (msg == null || (msg.giftConsumeRecord == null || msg.giftConsumeRecord.gift == null) && msg.gift == null) {
            LogUtils2.d(TAG, "showGiftEffect :: some params is null. return");
            return null;
        }
        setVisibility(View.VISIBLE);
        Gift gift = msg.gift;
        if (msg.giftConsumeRecord != null) {
            if (msg.giftConsumeRecord.gift != null) {
                msg.gift = msg.giftConsumeRecord.gift.liveGift(msg.giftConsumeRecord.count);
                gift = msg.giftConsumeRecord.gift.liveGift(1);
                gift.setMember(msg.giftConsumeRecord.member);
                gift.setTarget(msg.giftConsumeRecord.target);
                if (StringUtils.isEmpty(gift.created_at) && !StringUtils.isEmpty(msg.giftConsumeRecord.created_at_date)) {
                    gift.created_at = msg.giftConsumeRecord.created_at_date;
                }
            }
        }
        // Every played gift gets an id: the message's giftUuid when present, otherwise a random
        // UUID.
        gift.giftUuid = StringUtils.isEmpty(msg.giftUuid) ? UUID.randomUUID().toString() : msg.giftUuid;

        BosomFriendBean bosomFriend = msg.bosom_friend;
        if (bosomFriend != null) {
            gift.bosom_friend = bosomFriend;
        }
        showSVGAEffect(gift, showUseGiftLabel, isMute);
        //玫瑰相关的礼物没有记录GiftConsumeRecord，但也要展示
        if (msg.giftConsumeRecord != null && (msg.giftConsumeRecord.isVideoConsume() || (!msg.giftConsumeRecord.special_effect))) {
            return gift;
        }
        getShowRoseEffectView().showGiftEffect(getContext(), msg);
        return gift;
    }


    private void showSVGAEffect(Gift gift, boolean showUseGiftLabel, boolean isMute) {
        if (gift == null) {
            return;
        }
        if (isPlaySvga(gift, showUseGiftLabel)) {
            getSuperGiftView().setForbidEffectMusic(isMute);
            getSuperGiftView().startEffect(gift);
        }
    }

    /**
     * face_res gifts always play. Otherwise showUseGiftLabel must be true, and the gift must cost
     * at least 10, be an against gift, be a blind date gift, or pass needShowLowPriceEffect with
     * 10.
     */
    private boolean isPlaySvga(Gift gift, boolean showUseGiftLabel) {
        if (gift == null) {
            return false;
        }
        return gift.face_res || (showUseGiftLabel && (gift.price >= 10 || gift.against || gift.isBlindDateGift() || gift.needShowLowPriceEffect(getContext(), 10)));
    }

    /**
     * The view is added full size, and the flash.svga asset is parsed asynchronously. Once parsed,
     * it is drawn, started, set to 1000 loops and set to clear its frame on stop. It stays
     * attached until onHide removes it.
     */
    public void showFlashSvgaEffect(SVGAImageView svga) {
        if (svga == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        svga.setLayoutParams(layoutParams);
        addView(svga);
        SVGAParser parser = new SVGAParser(getContext());
        parser.parse("flash.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svga.setImageDrawable(drawable);
                svga.startAnimation();
                svga.setLoops(1000);
                svga.setClearsAfterStop(true);
            }

            @Override
            public void onError(String exception) {

            }
        });
    }

    public void showGiftEffect(CustomMsg msg, boolean show_use_gift_lable) {
        showGiftEffect(msg, show_use_gift_lable, false);
    }

    public void showGuardianAngelEffect(SweetheartMessage msg) {
        if (msg == null) {
            return;
        }
        setVisibility(View.VISIBLE);
        getGuardianAngelEffectView().showEffect(msg);
    }

    public void showSweetheartsEffect(SweetheartMessage msg) {
        if (msg == null) {
            return;
        }
        setVisibility(View.VISIBLE);
        // A count of 18888 or more picks the super view; 18887 still gets the normal one.
        if (msg.rose_count >= 18888) {  //超级厉害特效
            getSweetheartsSuperEffectView().showEffect(msg);
            return;
        }
        getSweetheartsEffectView().showEffect(msg);
    }

    /**
     * Guardian angel and rose effects are not stopped here, and visibility is left unchanged.
     */
    public void stopGiftEffect() {
        getSuperGiftView().stopAllEffect();
        getSweetheartsEffectView().stopEffect();
        getSweetheartsSuperEffectView().stopEffect();
    }
}

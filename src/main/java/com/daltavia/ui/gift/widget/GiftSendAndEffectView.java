/*
 * The gift send and effect view of the member profile and the other screens whose layouts place it:
 * it inflates the effect views (super gift, guardian angel, sweethearts, rose) into itself and
 * hands them to the base class. Its send panel is a SendQuadeLioFragment, which also serves as its
 * SendGiftsView; it is resolved under the tag sendQuadeLioFragment once a FragmentManager is set,
 * then cached.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;

import androidx.databinding.ViewStubProxy;

import com.daltavia.ui.live.business.quadelio.ui.SendGiftsView;
import com.daltavia.ui.live.business.quadelio.ui.SendQuadeLioFragment;

import me.daltavia.R;

public class GiftSendAndEffectView extends BaseGiftSendAndEffectView {

    public GiftSendAndEffectView(Context context) {
        super(context);
    }

    public GiftSendAndEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftSendAndEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    public void inflateGiftSendAndEffect() {
        LayoutInflater.from(getContext()).inflate(R.layout.gift_send_and_effect_view, this, true);
    }

    private ViewStubProxy giftRepeatView;

    /** The stub of the repeat-click button (R.layout.melveren_gift_repeat), inflated by the screen that shows it. */
    public ViewStubProxy getGiftRepeatView() {
        if (giftRepeatView == null) {
            ViewStub stub = findViewById(R.id.gift_repeat_view);
            if (stub != null) {
                giftRepeatView = new ViewStubProxy(stub);
            }
        }
        return giftRepeatView;
    }

    @Override
    public GuardianAngelEffectView getGuardianAngelEffectView() {
        return findViewById(R.id.guardian_angel_effect_view);
    }

    @Override
    public SuperGiftView getSuperGiftView() {
        return findViewById(R.id.super_gift_view);
    }

    @Override
    public ShowRoseEffectView getShowRoseEffectView() {
        return findViewById(R.id.show_rose_effect_view);
    }

    @Override
    public SweetheartsEffectView getSweetheartsEffectView() {
        return findViewById(R.id.sweethearts_effect_view);
    }

    @Override
    public SweetheartsSuperEffectView getSweetheartsSuperEffectView() {
        return findViewById(R.id.sweethearts_super_effect_view);
    }

    @Override
    public SendGiftsView getSendGiftsView() {
        return getSendGiftsPanel();
    }

    /** Null until setFragmentManager supplies a manager; a fragment not yet added goes into R.id.gift_fl. */
    @Override
    public SendQuadeLioFragment getSendGiftsPanel() {
        if (fragmentManager != null && sendQuadeLioFragment == null) {
            sendQuadeLioFragment = (SendQuadeLioFragment) fragmentManager.findFragmentByTag("sendQuadeLioFragment");
            if (sendQuadeLioFragment == null) {
                sendQuadeLioFragment = new SendQuadeLioFragment();
            }
            if (!sendQuadeLioFragment.isAdded()) {
                fragmentManager
                        .beginTransaction()
                        .add(R.id.gift_fl, sendQuadeLioFragment, "sendQuadeLioFragment")
                        .commitAllowingStateLoss();
            }
        }
        return sendQuadeLioFragment;
    }
}

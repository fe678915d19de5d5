/*
 * Conversation-screen form of the gift send and effect view. It inflates its layout with data
 * binding and returns the binding's child views to the base class. Its send panel is a
 * SendQuadeLioFragment that also serves as its SendGiftsView. That fragment is resolved under the
 * tag conversationSendQuadeLioFragment once a FragmentManager is set, then cached.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import com.daltavia.ui.live.business.quadelio.ui.SendQuadeLioFragment;
import com.daltavia.ui.live.business.quadelio.ui.SendGiftsView;

import me.daltavia.R;
import me.daltavia.databinding.DaltaviaViewConversationGiftSendEffectBinding;

public class ConversationGiftSendAndEffectView extends BaseGiftSendAndEffectView {

    /**
     * Assigned during the base constructor through inflateGiftSendAndEffect. It must stay without
     * an initializer, or the initializer would reset it to null after that constructor returns.
     */
    private DaltaviaViewConversationGiftSendEffectBinding binding;

    public ViewStubProxy getGiftRepeatView(){
        return binding.viewStubGiftRepeat;
    }

    @Override
    public GuardianAngelEffectView getGuardianAngelEffectView() {
        return binding.guardianAngelEffectView;
    }

    @Override
    public SuperGiftView getSuperGiftView() {
        return binding.superGiftView;
    }

    @Override
    public SendGiftsView getSendGiftsView() {
        return getSendGiftsPanel();
    }


    @Override
    public SendQuadeLioFragment getSendGiftsPanel() {
        // Returns null until setFragmentManager supplies a manager, so sendGift must not run
        // before then. After the first resolution, the cached fragment is returned without further
        // lookups.
        if (fragmentManager != null && sendQuadeLioFragment == null) {
            sendQuadeLioFragment = (SendQuadeLioFragment) fragmentManager.findFragmentByTag("conversationSendQuadeLioFragment");
            if (sendQuadeLioFragment == null) {
                sendQuadeLioFragment = new SendQuadeLioFragment();
            }
            // Only a fragment that is not yet added is placed into R.id.gift_fl under the tag, so
            // a reused fragment is never added twice.
            if (sendQuadeLioFragment != null && !sendQuadeLioFragment.isAdded()) {
                fragmentManager
                        .beginTransaction()
                        .add(R.id.gift_fl, sendQuadeLioFragment, "conversationSendQuadeLioFragment")
                        .commitAllowingStateLoss();
            }

        }
        return sendQuadeLioFragment;
    }


    @Override
    public ShowRoseEffectView getShowRoseEffectView() {
        return binding.showRoseEffectView;
    }

    @Override
    public SweetheartsEffectView getSweetheartsEffectView() {
        return binding.sweetheartsEffectView;
    }

    @Override
    public SweetheartsSuperEffectView getSweetheartsSuperEffectView() {
        return binding.sweetheartsSuperEffectView;
    }

    public ConversationGiftSendAndEffectView(Context context) {
        super(context);
    }


    public ConversationGiftSendAndEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void inflateGiftSendAndEffect() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.daltavia_view_conversation_gift_send_effect, this, true);
    }

}

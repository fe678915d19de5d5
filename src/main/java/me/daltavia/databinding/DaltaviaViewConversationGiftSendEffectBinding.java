/*
 * Typed binding of the layout daltavia_view_conversation_gift_send_effect. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaViewConversationGiftSendEffectBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes five effect views of the layout and a proxy for its view_stub_gift_repeat stub as public
 * final fields that a subclass fills once through the protected constructor. The stub is held as a
 * ViewStubProxy, not as a view, because its contents only exist after it is inflated. The static
 * inflate and bind methods return this abstract type and use the library's default binding
 * component; the one-argument inflate forwards with no parent and no attachment. All fields are
 * final, so a binding keeps the same views and proxy for its lifetime.
 */
public abstract class DaltaviaViewConversationGiftSendEffectBinding extends ViewDataBinding {
    public final com.daltavia.ui.gift.widget.GuardianAngelEffectView guardianAngelEffectView;
    public final com.daltavia.ui.gift.widget.ShowRoseEffectView showRoseEffectView;
    public final com.daltavia.ui.gift.widget.SuperGiftView superGiftView;
    public final com.daltavia.ui.gift.widget.SweetheartsEffectView sweetheartsEffectView;
    public final com.daltavia.ui.gift.widget.SweetheartsSuperEffectView sweetheartsSuperEffectView;
    /**
     * Holds the ViewStub and, once the stub inflates, its new root view and any binding for that
     * layout; code should check isInflated before reading the inflated content.
     */
    public final androidx.databinding.ViewStubProxy viewStubGiftRepeat;

    /**
     * Each argument is stored as given; localFieldCount passes straight to ViewDataBinding.
     */
    protected DaltaviaViewConversationGiftSendEffectBinding(Object bindingComponent, View root, int localFieldCount,
            com.daltavia.ui.gift.widget.GuardianAngelEffectView guardianAngelEffectView,
            com.daltavia.ui.gift.widget.ShowRoseEffectView showRoseEffectView,
            com.daltavia.ui.gift.widget.SuperGiftView superGiftView,
            com.daltavia.ui.gift.widget.SweetheartsEffectView sweetheartsEffectView,
            com.daltavia.ui.gift.widget.SweetheartsSuperEffectView sweetheartsSuperEffectView,
            androidx.databinding.ViewStubProxy viewStubGiftRepeat) {
        super(bindingComponent, root, localFieldCount);
        this.guardianAngelEffectView = guardianAngelEffectView;
        this.showRoseEffectView = showRoseEffectView;
        this.superGiftView = superGiftView;
        this.sweetheartsEffectView = sweetheartsEffectView;
        this.sweetheartsSuperEffectView = sweetheartsSuperEffectView;
        this.viewStubGiftRepeat = viewStubGiftRepeat;
    }

    /**
     * root may be null only when attachToRoot is false; a non-null parent supplies layout params
     * for the inflated root.
     */
    public static DaltaviaViewConversationGiftSendEffectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_view_conversation_gift_send_effect, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the returned root has no container, and the caller adds it to one.
     */
    public static DaltaviaViewConversationGiftSendEffectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of an already inflated daltavia_view_conversation_gift_send_effect;
     * the cast expects the binding for that layout id to be this type.
     */
    public static DaltaviaViewConversationGiftSendEffectBinding bind(View view) {
        return (DaltaviaViewConversationGiftSendEffectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_view_conversation_gift_send_effect);
    }
}

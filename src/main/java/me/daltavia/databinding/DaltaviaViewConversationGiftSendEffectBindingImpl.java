/*
 * Binding of the layout daltavia_view_conversation_gift_send_effect for the tag "layout/daltavia_view_conversation_gift_send_effect_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DaltaviaViewConversationGiftSendEffectBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Builds the binding with one walk of the inflated tree: mapBindings fills a seven-slot array
 * using the id table, with the root in slot 0, and the private constructor casts slots 1 to 5 to
 * the effect view types and wraps slot 6, the raw ViewStub, in a new ViewStubProxy. After the
 * superclass has stored the fields, the proxy is linked back to this binding, the root is tagged,
 * and a first rebind is scheduled. The layout declares no variables or observable fields, so the
 * single dirty bit only marks that first pass, which executeBindings clears without touching any
 * view.
 */
public class DaltaviaViewConversationGiftSendEffectBindingImpl extends DaltaviaViewConversationGiftSendEffectBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the bindings[] indexes the private constructor reads; slot
        // 0 is kept for the root.
        sViewsWithIds.put(R.id.guardian_angel_effect_view, 1);
        sViewsWithIds.put(R.id.show_rose_effect_view, 2);
        sViewsWithIds.put(R.id.super_gift_view, 3);
        sViewsWithIds.put(R.id.sweethearts_effect_view, 4);
        sViewsWithIds.put(R.id.sweethearts_super_effect_view, 5);
        sViewsWithIds.put(R.id.view_stub_gift_repeat, 6);
    }

    private long mDirtyFlags = -1L;

    public DaltaviaViewConversationGiftSendEffectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length: the root in slot 0 plus six id'd views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DaltaviaViewConversationGiftSendEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 holds the stub itself, so it is wrapped in a proxy here instead of being cast to
        // a view like slots 1 to 5.
        super(bindingComponent, root, 0
                , (com.daltavia.ui.gift.widget.GuardianAngelEffectView) bindings[1]
                , (com.daltavia.ui.gift.widget.ShowRoseEffectView) bindings[2]
                , (com.daltavia.ui.gift.widget.SuperGiftView) bindings[3]
                , (com.daltavia.ui.gift.widget.SweetheartsEffectView) bindings[4]
                , (com.daltavia.ui.gift.widget.SweetheartsSuperEffectView) bindings[5]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]));
        // Gives the proxy this binding, whose binding component it uses when it binds the layout
        // the stub inflates; it must follow the super call, which is where the field is assigned.
        this.viewStubGiftRepeat.setContainingBinding(this);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Runs only after the proxy link and root tag are in place, so a scheduled pass sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices since nothing else is tracked; the field starts at -1L, so it reads
            // dirty even before this assignment.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings sets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only delegates; no LiveData or observable field here needs an owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since the layout declares no variable for any id to match.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; the stub and effect views receive no values
            // from here.
            mDirtyFlags = 0;
        }
    }
}

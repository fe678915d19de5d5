/*
 * Binding of the layout dialog_live_member_detail for the tag "layout/dialog_live_member_detail_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DialogLiveMemberDetailBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Builds the member-detail binding from an inflated view. mapBindings walks the tree and puts each
 * view whose id is in sViewsWithIds into its slot of an array. The private constructor then casts
 * the slots and passes them up to the typed fields. The layout declares no variables or
 * observables, so a rebind only moves mDirtyFlags from set to zero.
 */
public class DialogLiveMemberDetailBindingImpl extends DialogLiveMemberDetailBinding {
    /**
     * Null means there are no included layouts, so mapBindings matches views only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array; slot 0 is kept for the root, so these
     * slots run from 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Example: noble_icon goes to slot 1, which the private constructor casts to ImageView for
        // nobleIcon. A new id needs a new slot, a larger count in the public constructor and a
        // matching argument.
        sViewsWithIds.put(R.id.noble_icon, 1);
        sViewsWithIds.put(R.id.noble_svga, 2);
        sViewsWithIds.put(R.id.live_member_crystal_box, 3);
        sViewsWithIds.put(R.id.live_card_play_wall, 4);
        sViewsWithIds.put(R.id.live_member_syrivel_wall, 5);
        sViewsWithIds.put(R.id.live_member_friend_wall, 6);
        sViewsWithIds.put(R.id.live_member_gift_wall, 7);
        sViewsWithIds.put(R.id.live_member_family_wall, 8);
        sViewsWithIds.put(R.id.live_member_family_name, 9);
        sViewsWithIds.put(R.id.tv_invite_family, 10);
    }

    /**
     * Starts with all bits set, and invalidateAll in the constructor then sets it to 1, so a fresh
     * binding reports pending work until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public DialogLiveMemberDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count: ten ids plus the root at slot 0. A smaller count would leave the
        // later slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to its field's type, so a view of another class under one of these ids
     * throws ClassCastException here.
     */
    private DialogLiveMemberDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // mapBindings needed the root's layout tag, so it is cleared only after mapping; the root
        // is then tagged with this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings also writes.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Without this request, executeBindings would never be scheduled and the flag would stay
        // set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The layout has no LiveData, so the owner is only stored by the base class.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is registered and no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is copied into views; clearing the flags is the whole rebind, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Maps the views of the video invite layout into the abstract binding's fields. mapBindings fills
 * a ten-slot array using the id table, and the constructor hands out those slots and marks the
 * binding dirty. Because no data expressions exist, a rebind only clears the dirty flag.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityChatVideoInviteBindingImpl extends ActivityChatVideoInviteBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids get indices 1 to 9; index 0 is kept for the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daltavia.R.id.video_invite_layout, 1);
        sViewsWithIds.put(me.daltavia.R.id.other_avatar_bg, 2);
        sViewsWithIds.put(me.daltavia.R.id.other_avatar, 3);
        sViewsWithIds.put(me.daltavia.R.id.video_invite_desc, 4);
        sViewsWithIds.put(me.daltavia.R.id.video_invite_refuse, 5);
        sViewsWithIds.put(me.daltavia.R.id.video_invite_accept, 6);
        sViewsWithIds.put(me.daltavia.R.id.video_invite_cancel, 7);
        sViewsWithIds.put(me.daltavia.R.id.timer_text, 8);
        sViewsWithIds.put(me.daltavia.R.id.loading, 9);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public ActivityChatVideoInviteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots cover the root and the nine ids; the array must be at least as large as the
        // highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityChatVideoInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters. For example, loading is read from slot 9
        // but passed first, and otherAvatar comes from slot 3.
        super(bindingComponent, root, 0
            , (com.daltavia.view.common.Loading) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.obrovan.core.uikit.view.UiKitWaveView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag, and setRootTag then lets the binding be looked up from
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags a pending rebind so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; hasPendingBindings just checks for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the variable, so callers can't use the result to
        // detect a wrong id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the only work, because no view property comes from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

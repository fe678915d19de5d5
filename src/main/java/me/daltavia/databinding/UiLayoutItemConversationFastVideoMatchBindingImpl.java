/*
 * Maps the fast-video-match conversation item's view tree into its binding. The item has no
 * included layouts and no variables. Nine ids fill slots 1 to 9 of a ten-slot array, slot 0 is the
 * root, and the constructor casts each slot into a superclass field. Dirty flags are kept, but
 * executeBindings leaves every view untouched.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public class UiLayoutItemConversationFastVideoMatchBindingImpl extends UiLayoutItemConversationFastVideoMatchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so only the id table below guides mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots by id, traced through the constructor: gk 1 layoutHead, hd 2 ivHead, Q70 3
        // tvUnreadNew, wk 4 layoutInformation, o20 5 tvName, K30 6 tvPreview, eX 7 tvDate, P70 8
        // tvUnread, w2 9 groupEnd. Slot numbers belong to this class alone.
        sViewsWithIds.put(R.id.gk, 1);
        sViewsWithIds.put(R.id.hd, 2);
        sViewsWithIds.put(R.id.Q70, 3);
        sViewsWithIds.put(R.id.wk, 4);
        sViewsWithIds.put(R.id.o20, 5);
        sViewsWithIds.put(R.id.K30, 6);
        sViewsWithIds.put(R.id.eX, 7);
        sViewsWithIds.put(R.id.P70, 8);
        sViewsWithIds.put(R.id.w2, 9);
    }

    public UiLayoutItemConversationFastVideoMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is nine id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public UiLayoutItemConversationFastVideoMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. Slot 0, the root, becomes itemLayout, and slot 9 becomes
        // groupEnd.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.obrovan.core.uikit.emoji.view.UiKitEmojiconTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on itemLayout, the root, before setRootTag marks root with this binding.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value is all hasPendingBindings checks for.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variable id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole effect: no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}

/*
 * Fills the family-home-page conversation item binding from a view tree that has no included
 * layouts and no bound variables. A static id table sends ten views into slots 1 to 10 of an
 * eleven-slot array, and slot 0 is the root. The constructor casts each slot into the superclass's
 * fields. Dirty-flag bookkeeping exists, but executeBindings changes no view.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public class UiLayoutItemConversationFamilyHomePageBindingImpl extends UiLayoutItemConversationFamilyHomePageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so mapBindings only resolves ids through the table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots by id, traced through the constructor: gk to 1 (layoutHead), hd to 2 (ivHead), Q70
        // to 3 (tvUnreadNew), wk to 4 (layoutInformation), o20 to 5 (tvName), a30 to 6
        // (tvOfficial), K30 to 7 (tvPreview), eX to 8 (tvDate), P70 to 9 (tvUnread), w2 to 10
        // (groupEnd).
        sViewsWithIds.put(R.id.gk, 1);
        sViewsWithIds.put(R.id.hd, 2);
        sViewsWithIds.put(R.id.Q70, 3);
        sViewsWithIds.put(R.id.wk, 4);
        sViewsWithIds.put(R.id.o20, 5);
        sViewsWithIds.put(R.id.a30, 6);
        sViewsWithIds.put(R.id.K30, 7);
        sViewsWithIds.put(R.id.eX, 8);
        sViewsWithIds.put(R.id.P70, 9);
        sViewsWithIds.put(R.id.w2, 10);
    }

    public UiLayoutItemConversationFamilyHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is ten id-table slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public UiLayoutItemConversationFamilyHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed. Slot 0, the root, becomes
        // itemLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[6]
            , (com.obrovan.core.uikit.emoji.view.UiKitEmojiconTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // itemLayout is the root here, so this clears the root's tag before setRootTag marks root
        // with this binding.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough, because hasPendingBindings only tests for zero.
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
        // Stores nothing and answers true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only effect: no view is written. After this call,
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}

/*
 * Binds a conversation-item layout whose root ConstraintLayout holds two included sub-layouts and
 * three views found by id, and keeps the included bindings in step with this one. The static
 * tables tell mapBindings where each view lands in a six-slot array. The constructor unpacks that
 * array into typed fields. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's own dirty flags and then pass the call on to the two
 * included bindings.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public class UiLayoutItemConversationDynamicEffectOtherBindingImpl extends UiLayoutItemConversationDynamicEffectOtherBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the includes claim slots 1 and 2, so the id table starts at 3.
        // The size 6 must match the count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"ui_part_layout_date_time", "ui_part_layout_head_other"},
            new int[] {1, 2},
            new int[] {R.layout.R1, R.layout.T1});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed array slot: the first goes to 3, the Barrier passed to the
        // superclass; the second to 4, the ImageView; the third to 5, the gif text view.
        sViewsWithIds.put(R.id.sdk, 3);
        sViewsWithIds.put(R.id.Hg, 4);
        sViewsWithIds.put(R.id.NW, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UiLayoutItemConversationDynamicEffectOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UiLayoutItemConversationDynamicEffectOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Slots 1 and 2 arrive as the included bindings built from
        // R.layout.R1 and R.layout.T1, not as plain views.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (me.daltavia.databinding.UiPartLayoutDateTimeBinding) bindings[1]
            , (me.daltavia.databinding.UiPartLayoutHeadOtherBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.obrovan.core.uikit.emoji.view.UiKitEmojiconGifTextView) bindings[5]
            );
        // Both included bindings are registered as children before invalidateAll, at the end of
        // the constructor, reaches into them.
        setContainedBinding(this.includeDateTime);
        setContainedBinding(this.includeHead);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root ConstraintLayout before setRootTag marks root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough: any nonzero value makes hasPendingBindings true. It
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so one call marks the whole item for rebinding.
        includeDateTime.invalidateAll();
        includeHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either child has any, even when this binding's own flags are
        // zero.
        if (includeDateTime.hasPendingBindings()) {
            return true;
        }
        if (includeHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as the parent, so they follow one lifecycle.
        includeDateTime.setLifecycleOwner(lifecycleOwner);
        includeHead.setLifecycleOwner(lifecycleOwner);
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
            // Flags are cleared under the lock before the children run. A rebind requested while
            // the children execute therefore sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeDateTime);
        executeBindingsOn(includeHead);
    }
    // dirty flag
    public  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}

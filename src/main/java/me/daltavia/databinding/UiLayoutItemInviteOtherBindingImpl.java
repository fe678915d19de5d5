/*
 * Binding of the layout ui_layout_item_invite_other for the tag "layout/ui_layout_item_invite_other_0": finds the views by id (and the included
 * layouts by their tags) and hands them to UiLayoutItemInviteOtherBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class UiLayoutItemInviteOtherBindingImpl extends UiLayoutItemInviteOtherBinding {
    /**
     * Five slots: 0 the root, 1 btn_invite_again, 2 the included date-time binding, 3 and 4 the
     * two text views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include inside the root (slot 0) is bound into slot 2, so bindings[2] holds a
        // UiPartLayoutDateTimeBinding rather than a View.
        sIncludes.setIncludes(0, new String[]{"ui_part_layout_date_time"}, new int[]{2}, new int[]{R.layout.ui_part_layout_date_time});
        // These slot numbers must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.btn_invite_again, 1);
        sViewsWithIds.put(R.id.tv_consume_tips_invite_again, 3);
        sViewsWithIds.put(R.id.tv_title_invite_again, 4);
    }

    /**
     * Starts with all bits set; invalidateAll sets it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public UiLayoutItemInviteOtherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the five-slot array in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UiLayoutItemInviteOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot layout declared in sIncludes and sViewsWithIds, so changing a
        // slot number in one place means changing it here too.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[1]
                , (me.daltavia.databinding.UiPartLayoutDateTimeBinding) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        // Registers the included binding as a child once super has assigned includeDateTime.
        setContainedBinding(includeDateTime);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks this binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this binding's own flag is set here; the included binding is not invalidated by
            // this method.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked; the included binding is not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the base class receives the owner; it is not forwarded to includeDateTime.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flag, then runs the included binding's pending work.
        executeBindingsOn(includeDateTime);
    }
}

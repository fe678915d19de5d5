/*
 * Binding of the layout video_call_dialog_count_down for the tag "layout/video_call_dialog_count_down_0": finds the views by id (and the included
 * layouts by their tags) and hands them to VideoCallDialogCountDownBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Passes seven id-mapped views of the dialog to its parent binding and tracks a single dirty flag;
 * there are no variables, so a pass only clears that flag.
 */
public class VideoCallDialogCountDownBindingImpl extends VideoCallDialogCountDownBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slots run 1 to 7 in the same order that the constructor casts them, so desc_text
        // becomes the first view argument and theme_text, at slot 7, the last.
        sViewsWithIds.put(R.id.desc_text, 1);
        sViewsWithIds.put(R.id.double_line_content, 2);
        sViewsWithIds.put(R.id.mi_dialog_bottom_line, 3);
        sViewsWithIds.put(R.id.negative_btn, 4);
        sViewsWithIds.put(R.id.positive_btn, 5);
        sViewsWithIds.put(R.id.sub_title, 6);
        sViewsWithIds.put(R.id.theme_text, 7);
    }

    private long mDirtyFlags = -1L;

    public VideoCallDialogCountDownBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 8 is the seven ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VideoCallDialogCountDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view found under that id: mi_dialog_bottom_line is taken as a
        // plain View and both buttons as Button, and a mismatch throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view once the root's layout tag is cleared.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass, so hasPendingBindings stays true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same monitor that guards the reads and the reset of the flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, whether -1 at start or 1 after invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so the call always reports failure.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no views to update, so it just clears the flag.
            mDirtyFlags = 0;
        }
    }
}

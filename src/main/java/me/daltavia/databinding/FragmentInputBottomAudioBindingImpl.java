/*
 * Binding of the layout fragment_input_bottom_audio for the tag "layout/fragment_input_bottom_audio_0": finds the views by id (and the included
 * layouts by their tags) and hands them to FragmentInputBottomAudioBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class FragmentInputBottomAudioBindingImpl extends FragmentInputBottomAudioBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and one mapped id, input_audio_button fills slot 1 of the bindings array;
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.input_audio_button, 1);
    }

    private long mDirtyFlags = -1L;

    public FragmentInputBottomAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2 is the root slot plus the one id-mapped view; adding an id to sViewsWithIds needs
        // this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentInputBottomAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is cast to AudioRecordButton, so the view with that id must be of that class
        // or the cast fails.
        super(bindingComponent, root, 0
                , (com.daltavia.ui.message.view.AudioRecordButton) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags, and again after each
        // invalidateAll.
        synchronized (this) {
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, since there are no binding expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binding of the layout activity_face_beauty for the tag "layout/activity_face_beauty_0": finds the views by id (and the included
 * layouts by their tags) and hands them to ActivityFaceBeautyBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class ActivityFaceBeautyBindingImpl extends ActivityFaceBeautyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8 and the root takes slot 0, which gives the 9 slots asked of
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The back button id, cast to ImageButton in the constructor below.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.camera_photo_iv, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
        sViewsWithIds.put(R.id.confirm_btn, 4);
        sViewsWithIds.put(R.id.confirm_group, 5);
        sViewsWithIds.put(R.id.control_barrier, 6);
        sViewsWithIds.put(R.id.preview_textureview, 7);
        sViewsWithIds.put(R.id.take_photo_btn, 8);
    }

    /**
     * The flags start all set, so the binding counts as pending from creation until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityFaceBeautyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and places each view by id into the 9-slot array.
        // sIncludes is null, so there is no include lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The casts fix each id's class: ImageButton, ImageView, two AppCompatImageButtons, Group,
     * Barrier, TextureView and Button. Group and Barrier are ConstraintLayout helpers rather than
     * visible views. A class change in the layout throws ClassCastException here.
     */
    private ActivityFaceBeautyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[5]
                , (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (android.view.TextureView) bindings[7]
                , (android.widget.Button) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // The binding is kept on the root view so it can be found again from the root.
        setRootTag(root);
        // This queues the first pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards the flags that hasPendingBindings and executeBindings also read and
            // reset.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending from creation or any invalidateAll until the flags return to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // This only forwards; no variable here depends on a lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so false reports each id as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

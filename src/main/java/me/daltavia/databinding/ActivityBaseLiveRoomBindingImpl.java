/*
 * Binding of the layout activity_base_live_room for the tag "layout/activity_base_live_room_0": finds the views by id (and the included
 * layouts by their tags) and hands them to ActivityBaseLiveRoomBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class ActivityBaseLiveRoomBindingImpl extends ActivityBaseLiveRoomBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This table maps each view id to a slot in the bindings array. Slot 0 is the root, so the
     * four views take slots 1 to 4, and mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.base_layout, 1);
        sViewsWithIds.put(R.id.slide_guide_bg, 2);
        sViewsWithIds.put(R.id.svga_video_slide_guide, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    /**
     * The flags start with every bit set, so the binding counts as pending from the moment it
     * exists. invalidateAll in the constructor then sets them to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseLiveRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's tree once and fills a 5-slot array by the ids above.
        // sIncludes is null, so no included layouts are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[0] is the root. Its layout tag is cleared once it has been read, and the root tag
     * set next takes its place.
     */
    private ActivityBaseLiveRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.daltavia.ui.base.view.CustomSVGAImageView) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so a later
        // DataBindingUtil.getBinding(root) returns this object.
        setRootTag(root);
        // This schedules the first pass. With no variables, that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are guarded by the lock because hasPendingBindings and executeBindings
            // read and reset them. requestRebind stays outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A binding is pending from construction, or from any invalidateAll, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // This override only forwards to the base class. The layout has no variables that would
        // need a lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused. false tells the caller the
        // value was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field is observed and no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

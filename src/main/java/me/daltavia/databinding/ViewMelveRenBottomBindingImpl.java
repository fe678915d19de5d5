/*
 * Binding of the layout view_love_video_bottom for the tag "layout/view_love_video_bottom_0": finds the views by id (and the included
 * layouts by their tags) and hands them to ViewMelveRenBottomBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Concrete binding for the bottom bar. One tree scan at construction fills nineteen typed fields;
 * after that, only a dirty bit is kept, because there are no variables or observed fields.
 */
public class ViewMelveRenBottomBindingImpl extends ViewMelveRenBottomBinding {
    /**
     * Null, so mapBindings looks up no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's value is both its slot in the bindings array and its position in the parent
     * constructor's argument list. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 19 without gaps, in the same order as the parent's fields.
        sViewsWithIds.put(R.id.bottom_layout_new, 1);
        sViewsWithIds.put(R.id.iv_camera_control, 2);
        sViewsWithIds.put(R.id.iv_other_camera_control, 3);
        sViewsWithIds.put(R.id.layout_buy_new, 4);
        sViewsWithIds.put(R.id.layout_camera_control, 5);
        sViewsWithIds.put(R.id.layout_other_camera_control, 6);
        sViewsWithIds.put(R.id.layout_to_video, 7);
        sViewsWithIds.put(R.id.layoutbeauty, 8);
        sViewsWithIds.put(R.id.live_love_bottom_chat_ll, 9);
        sViewsWithIds.put(R.id.text_notice, 10);
        sViewsWithIds.put(R.id.text_room_notice, 11);
        sViewsWithIds.put(R.id.time_layout, 12);
        sViewsWithIds.put(R.id.time_text, 13);
        sViewsWithIds.put(R.id.tv_camera_control, 14);
        sViewsWithIds.put(R.id.tv_other_camera_control, 15);
        sViewsWithIds.put(R.id.image_gift_new, 16);
        sViewsWithIds.put(R.id.live_love_bottom_chat_iv, 17);
        sViewsWithIds.put(R.id.live_love_bottom_chat_dot, 18);
        sViewsWithIds.put(R.id.flayout_beauty, 19);
    }

    /**
     * Overwritten with 1 by invalidateAll before any read.
     */
    private long mDirtyFlags = -1L;

    public ViewMelveRenBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 20 is one slot for the root plus nineteen ids. A new id with a slot of 20 or
        // more would also need this size raised to fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ViewMelveRenBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: R.id.flayout_beauty maps to 19, so mapBindings stores that view at
        // bindings[19]. The cast makes it a FrameLayout, and as the last argument it becomes
        // flayoutBeauty. A view whose class does not match its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.view.View) bindings[18]
                , (android.widget.FrameLayout) bindings[19]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared above. setRootTag now records this binding on the root
        // for later bind calls.
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * The flag is read under the lock. Returns true from construction or invalidateAll until
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards unchanged to the base class.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No variables are declared, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag only; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

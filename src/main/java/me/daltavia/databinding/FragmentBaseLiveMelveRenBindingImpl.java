/*
 * Binding of the layout fragment_base_live_love_video for the tag "layout/fragment_base_live_love_video_0": finds the views by id (and the included
 * layouts by their tags) and hands them to FragmentBaseLiveMelveRenBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Builds the binding for fragment_base_live_love_video in two steps. The public constructor has
 * mapBindings collect the root and each id in sViewsWithIds into a 22-slot array. The private
 * constructor casts each slot into the parent's fields, wrapping the ViewStub in a ViewStubProxy.
 * Rebind requests only toggle the dirty flag, which is guarded by the instance lock, because the
 * layout has no variables or observed fields.
 */
public class FragmentBaseLiveMelveRenBindingImpl extends FragmentBaseLiveMelveRenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the ids slots 1 to 21 in alphabetical order, with slot 0 kept for the root. The map is
     * filled once at class load.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_view, 1);
        sViewsWithIds.put(R.id.compose_content, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.flayout_beauty, 4);
        sViewsWithIds.put(R.id.gift_send_and_effect_view, 5);
        sViewsWithIds.put(R.id.image_close, 6);
        sViewsWithIds.put(R.id.image_gift_new, 7);
        sViewsWithIds.put(R.id.iv_relation_line, 8);
        sViewsWithIds.put(R.id.layout_camera_control, 9);
        sViewsWithIds.put(R.id.layout_other_camera_control, 10);
        sViewsWithIds.put(R.id.layout_to_video, 11);
        sViewsWithIds.put(R.id.live_love_apply_count_tv, 12);
        sViewsWithIds.put(R.id.live_love_bottom_chat_dot, 13);
        sViewsWithIds.put(R.id.live_love_bottom_chat_iv, 14);
        sViewsWithIds.put(R.id.live_love_invite_bt, 15);
        sViewsWithIds.put(R.id.llyout_income_rules_entrance, 16);
        sViewsWithIds.put(R.id.status_bar, 17);
        sViewsWithIds.put(R.id.two_male_view, 18);
        sViewsWithIds.put(R.id.two_presenter_view, 19);
        sViewsWithIds.put(R.id.video_reward_time_view, 20);
        sViewsWithIds.put(R.id.view_stub_single_effect, 21);
    }

    /**
     * Starts at -1L, with every bit set, so the binding reads as pending until invalidateAll sets
     * it to 1L.
     */
    private long mDirtyFlags = -1L;

    public FragmentBaseLiveMelveRenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 22 slots, the root plus 21 ids. A missing id leaves its slot null, which
        // becomes a null field, or a proxy around null for slot 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must follow the slot numbers above. Slot 1 must be a MelveRenBottomView and slot 2
     * a ComposeView, and slot 21 holds the ViewStub that is wrapped in a new ViewStubProxy instead
     * of being passed as is.
     */
    private FragmentBaseLiveMelveRenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.daltavia.ui.live.love_video.view.MelveRenBottomView) bindings[1]
                , (androidx.compose.ui.platform.ComposeView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.view.View) bindings[4]
                , (com.daltavia.ui.gift.widget.GiftSendAndEffectView) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[20]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[21]));
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding finds it. The root's
        // layout tag was cleared just before, once mapBindings was done with it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Only schedules a pass. The base class decides when executeBindings runs, taking the
        // lifecycle owner's state into account if one is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, the dirty flag alone decides whether bindings are
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Delegates to the base class. No LiveData is bound, so the owner only affects when a
        // scheduled rebind may run.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag. No expressions exist, so no view is updated here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

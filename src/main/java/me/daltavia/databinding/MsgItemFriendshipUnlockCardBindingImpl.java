/*
 * Concrete binding for the friendship unlock card: it finds the layout's views by id, passes them
 * to the abstract parent and tracks one dirty flag. No variables or expressions are bound, so the
 * rebind cycle only toggles that flag. invalidateAll sets the flag and requests a rebind, and
 * executeBindings sets it back to zero.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public class MsgItemFriendshipUnlockCardBindingImpl extends MsgItemFriendshipUnlockCardBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is held for the root, so
     * the 10 ids plus the root give the 11 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, and holds 0 after
     * executeBindings. Any nonzero value counts as pending. It is only read and written under the
     * instance lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.layout_avatar_card, 2);
        sViewsWithIds.put(R.id.image_avatar, 3);
        sViewsWithIds.put(R.id.image_avatar2, 4);
        sViewsWithIds.put(R.id.image_love_video_logo, 5);
        sViewsWithIds.put(R.id.msg_friendship_card_title_tv, 6);
        sViewsWithIds.put(R.id.msg_friendship_card_desc_tv, 7);
        sViewsWithIds.put(R.id.msg_friendship_card_bt, 8);
        sViewsWithIds.put(R.id.msg_friendship_card_bt_image, 9);
        sViewsWithIds.put(R.id.msg_friendship_card_bt_text, 10);
    }

    public MsgItemFriendshipUnlockCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an array of 11 slots. For example,
        // the view with id iv_background lands in bindings[1] and becomes ivBackground.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    public MsgItemFriendshipUnlockCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that sViewsWithIds gave that id, reordered to fit the parent's
        // alphabetical parameters. bindings[0] is the root and becomes layout. A local field count
        // of 0 means nothing is observed.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[8], (ImageView) bindings[9], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        // Clears the tag the root carried for mapBindings, so that setRootTag can then record this
        // binding on the root.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variable fields, so every id and value is dropped and true is returned.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

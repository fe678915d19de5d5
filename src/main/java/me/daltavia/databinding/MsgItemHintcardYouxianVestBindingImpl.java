/*
 * Turns this binding's inflated view tree into typed fields. A static table gives 17 views with
 * ids the slots 1 to 17, mapBindings collects them with the root in slot 0, and the constructor
 * casts every slot into the superclass fields. sIncludes stays null, so no included layouts are
 * mapped. A dirty-flag word records pending work: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without writing to any view.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MsgItemHintcardYouxianVestBindingImpl extends MsgItemHintcardYouxianVestBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Order follows the layout. The target group takes slots 2 to 6 and the member group slots
        // 7 to 11, followed by title, intimacy, monologue, tags and album.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daltavia.R.id.layoutHintRoot, 1);
        sViewsWithIds.put(me.daltavia.R.id.layoutAvatar, 2);
        sViewsWithIds.put(me.daltavia.R.id.ivTarget, 3);
        sViewsWithIds.put(me.daltavia.R.id.imgRoleRlTarget, 4);
        sViewsWithIds.put(me.daltavia.R.id.imgRoleTarget, 5);
        sViewsWithIds.put(me.daltavia.R.id.manageSvgIvTarget, 6);
        sViewsWithIds.put(me.daltavia.R.id.layoutAvatarRight, 7);
        sViewsWithIds.put(me.daltavia.R.id.ivMember, 8);
        sViewsWithIds.put(me.daltavia.R.id.imgRoleRlMember, 9);
        sViewsWithIds.put(me.daltavia.R.id.imgRoleMember, 10);
        sViewsWithIds.put(me.daltavia.R.id.manageSvgIvMember, 11);
        sViewsWithIds.put(me.daltavia.R.id.tvTitle, 12);
        sViewsWithIds.put(me.daltavia.R.id.layoutIntimacySeven, 13);
        sViewsWithIds.put(me.daltavia.R.id.sevenIntimacy, 14);
        sViewsWithIds.put(me.daltavia.R.id.tvMonologue, 15);
        sViewsWithIds.put(me.daltavia.R.id.layoutTags, 16);
        sViewsWithIds.put(me.daltavia.R.id.gvAlbum, 17);
    }

    public MsgItemHintcardYouxianVestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot, 17, so the array covers everything from slot 0 for
        // the root up to gvAlbum.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public MsgItemHintcardYouxianVestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (com.obrovan.core.uikit.view.BaseFlowLayout) bindings[16]
            , (com.daltavia.ui.base.view.CustomSVGAImageView) bindings[11]
            , (com.daltavia.ui.base.view.CustomSVGAImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[12]
            );
        // Clearing the tag comes first because setRootTag then writes this binding onto the same
        // root view.
        this.rootBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // No variable is stored; every id and value is accepted and true comes back.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings from reading the flag while another
            // thread is changing it in invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

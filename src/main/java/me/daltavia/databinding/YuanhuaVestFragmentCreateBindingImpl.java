/*
 * Maps the vest_fragment_create tree into an 11-slot array and passes each view to
 * YuanhuaVestFragmentCreateBinding's constructor, which stores them. The outer ConstraintLayout in
 * slot 0 has no superclass field, so this class keeps it in rootLayout. A lock-guarded dirty flag
 * is the only state, and since nothing is bound, a rebind just clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class YuanhuaVestFragmentCreateBindingImpl extends YuanhuaVestFragmentCreateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots follow the layout order, for example image_sex_male 2 and image_sex_female 3. The
     * constructor nonetheless passes bindings[3] first, because the superclass lists
     * imageSexFemale before imageSexMale.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_invite_code, 1);
        viewIds.put(R.id.image_sex_male, 2);
        viewIds.put(R.id.image_sex_female, 3);
        viewIds.put(R.id.vest_create_nickname_tv, 4);
        viewIds.put(R.id.vest_create_nickname_delete, 5);
        viewIds.put(R.id.vest_create_age_tv, 6);
        viewIds.put(R.id.vest_create_age_delete, 7);
        viewIds.put(R.id.infos_block_list, 8);
        viewIds.put(R.id.infos_btn_save, 9);
        viewIds.put(R.id.infos_loading, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public YuanhuaVestFragmentCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is the highest slot, 10, plus one for the root: 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    public YuanhuaVestFragmentCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.daltavia.ui.login.view.BaseInfoBlockListView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.daltavia.view.common.Loading) bindings[10]
            );
        // The outer layout has no superclass field, so it is stored here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag so the view's tag is free, and setRootTag then links this binding
        // to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so one rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing to update, so only the flag is cleared.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}

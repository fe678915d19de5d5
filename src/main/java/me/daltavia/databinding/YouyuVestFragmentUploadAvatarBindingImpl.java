/*
 * Holds references to the upload-avatar screen's views under a ConstraintLayout root, and binds no
 * data into them. The static table picks out views by id, and mapBindings fills a nine-slot array
 * from the view tree. The constructor then hands slots 1 to 8 to the superclass and keeps slot 0
 * as the root. The dirty flag only records whether executeBindings has run since the last
 * invalidate.
 */
package me.daltavia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class YouyuVestFragmentUploadAvatarBindingImpl extends YouyuVestFragmentUploadAvatarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Each id maps to the array slot the constructor reads; slot 0 is kept for the root, so
        // these eight ids fill slots 1 to 8 of nine.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(me.daltavia.R.id.F90, 1);
        viewsWithIds.put(me.daltavia.R.id.v90, 2);
        viewsWithIds.put(me.daltavia.R.id.x90, 3);
        viewsWithIds.put(me.daltavia.R.id.v5, 4);
        viewsWithIds.put(me.daltavia.R.id.skg, 5);
        viewsWithIds.put(me.daltavia.R.id.B90, 6);
        viewsWithIds.put(me.daltavia.R.id.u90, 7);
        viewsWithIds.put(me.daltavia.R.id.A90, 8);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public YouyuVestFragmentUploadAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Passes 9 because slots 0 to 8 are used; a smaller count would make the slot reads in the
        // other constructor go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    public YouyuVestFragmentUploadAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Zero observable local fields are watched; each cast must match the view type found at
        // that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.daltavia.view.common.Loading) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // With nothing to push into views, a pass only clears the flag, so hasPendingBindings
        // reports false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Builds the concrete binding for the Miyou upload-avatar layout. mapBindings fills a 9-slot array
 * from the view tree: slot 0 is the root ConstraintLayout and slots 1 to 8 come from viewsWithIds.
 * The array constructor casts the slots into the parent's fields. There are no variables, so the
 * flag methods only record pending rebinds.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class FragmentMiyouVestUploadAvatarBindingImpl extends FragmentMiyouVestUploadAvatarBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // View ids mapped to their index in the bound views array
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;
    /**
     * The root has no id entry, so it is kept here from slot 0 instead of in a parent field.
     */
    public final ConstraintLayout rootLayout;

    static {
        // Each index must match the cast in the array constructor. For example, slot 7
        // (upload_avatar_camera_bt) is passed first, as uploadAvatarCameraBt.
        viewsWithIds.put(R.id.upload_avatar_title_tv, 1);
        viewsWithIds.put(R.id.upload_avatar_desc_tv, 2);
        viewsWithIds.put(R.id.upload_avatar_example_iv, 3);
        viewsWithIds.put(R.id.upload_avatar_sub_desc, 4);
        viewsWithIds.put(R.id.upload_avatar_example_small, 5);
        viewsWithIds.put(R.id.upload_avatar_picture_bt, 6);
        viewsWithIds.put(R.id.upload_avatar_camera_bt, 7);
        viewsWithIds.put(R.id.upload_avatar_loading, 8);
    }

    public FragmentMiyouVestUploadAvatarBindingImpl(DataBindingComponent component, View view) {
        // 9 is the root slot plus eight ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers hold.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // The dirty mark is set before the rebind is requested.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any id and ignores the value, because the layout has no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the entire rebind.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public FragmentMiyouVestUploadAvatarBindingImpl(DataBindingComponent component, View view, Object[] boundViews) {
        // The arguments are ordered to match the parent's field order, not slot order. For
        // example, slot 8 is cast to Loading.
        super(component, view, 0, (TextView) boundViews[7], (TextView) boundViews[2], (ImageView) boundViews[3],
                (ImageView) boundViews[5], (Loading) boundViews[8], (TextView) boundViews[6],
                (TextView) boundViews[4], (TextView) boundViews[1]);
        rootLayout = (ConstraintLayout) boundViews[0];
        // Clears the root's tag before this binding is attached to the view.
        rootLayout.setTag(null);
        setRootTag(view);
        // Called last so that the fields are set before a rebind is scheduled.
        invalidateAll();
    }
}

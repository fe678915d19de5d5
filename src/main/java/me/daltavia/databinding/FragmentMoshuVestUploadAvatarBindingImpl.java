/*
 * Builds the concrete binding for the Moshu upload-avatar layout. mapBindings fills a 7-slot
 * array: slot 0 is the root ConstraintLayout and slots 1 to 6 come from viewsWithIds. The array
 * constructor casts the slots into the parent's fields. With no variables, the flag methods only
 * record whether a rebind is pending.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class FragmentMoshuVestUploadAvatarBindingImpl extends FragmentMoshuVestUploadAvatarBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // View ids mapped to their index in the bound views array
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 makes hasPendingBindings true until the first executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    /**
     * Kept from slot 0, because the root has no registered id.
     */
    public final ConstraintLayout rootLayout;

    static {
        // Each index must match its cast. For example, slot 5 (upload_avatar_camera_bt) must be a
        // StateTextView.
        viewsWithIds.put(R.id.upload_avatar_title_tv, 1);
        viewsWithIds.put(R.id.upload_avatar_desc_tv, 2);
        viewsWithIds.put(R.id.upload_avatar_example_iv, 3);
        viewsWithIds.put(R.id.upload_avatar_picture_bt, 4);
        viewsWithIds.put(R.id.upload_avatar_camera_bt, 5);
        viewsWithIds.put(R.id.upload_avatar_loading, 6);
    }

    public FragmentMoshuVestUploadAvatarBindingImpl(DataBindingComponent component, View view) {
        // 7 is the root slot plus six ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock the writers use.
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
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public FragmentMoshuVestUploadAvatarBindingImpl(DataBindingComponent component, View view, Object[] boundViews) {
        // Arguments follow the parent's field order. For example, slot 5 is passed first, while
        // slot 1 (title) is passed last.
        super(component, view, 0, (StateTextView) boundViews[5], (TextView) boundViews[2],
                (ImageView) boundViews[3], (Loading) boundViews[6], (TextView) boundViews[4],
                (TextView) boundViews[1]);
        rootLayout = (ConstraintLayout) boundViews[0];
        // Clears the root's tag before setRootTag attaches this binding to the view.
        rootLayout.setTag(null);
        setRootTag(view);
        // Called last so that every field is set before a rebind is scheduled.
        invalidateAll();
    }
}

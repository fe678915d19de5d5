/*
 * Concrete binding for layout h2. It locates the root ConstraintLayout and fifteen more views by
 * id and passes them to the abstract base in the base's parameter order. The layout declares no
 * variables, so setVariable keeps nothing and executeBindings only clears the dirty flag. The
 * constructor finishes with invalidateAll, so every new binding starts with one rebind pending.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public class UiPartMessageTitleBarBindingImpl extends UiPartMessageTitleBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The fifteen ids fill slots 1 to 15 in listed order. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.Oa, 1);
        sViewsWithIds.put(R.id.gk, 2);
        sViewsWithIds.put(R.id.i90, 3);
        sViewsWithIds.put(R.id.vf, 4);
        sViewsWithIds.put(R.id.QW, 5);
        sViewsWithIds.put(R.id.ik, 6);
        sViewsWithIds.put(R.id.l90, 7);
        sViewsWithIds.put(R.id.wf, 8);
        sViewsWithIds.put(R.id.Vm, 9);
        sViewsWithIds.put(R.id.o20, 10);
        sViewsWithIds.put(R.id.a30, 11);
        sViewsWithIds.put(R.id.h30, 12);
        sViewsWithIds.put(R.id.o60, 13);
        sViewsWithIds.put(R.id.l6, 14);
        sViewsWithIds.put(R.id.WZ, 15);
    }
    // nonzero while a rebind is pending; starts fully dirty
    public long mDirtyFlags = -1L;

    public UiPartMessageTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 16 slots are the root plus fifteen mapped ids. The constructor below reads every
        // index from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public UiPartMessageTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes come from sViewsWithIds, not from the parameter order. For example,
        // imageRelation is bindings[14] from id l6, ivBack is bindings[1] from id Oa, tvIntimacy
        // is bindings[15] from id WZ, and parentView is the root at bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[11]
            , (com.daltavia.ui.me.view.MemberOnlineStatusTextView) bindings[12]
            , (com.daltavia.ui.gift.widget.ShapeableTextView) bindings[13]
            , (com.obrovan.core.uikit.view.avatar.UikitAvatarView) bindings[3]
            , (com.obrovan.core.uikit.view.avatar.UikitAvatarView) bindings[7]
            );
        // Removes the inflation tag from the root so setRootTag can attach this binding instead.
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is evaluated. Resetting the flags under the lock makes hasPendingBindings false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

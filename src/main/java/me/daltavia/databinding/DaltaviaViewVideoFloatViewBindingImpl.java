/*
 * Maps the ten id'd views of the float view layout and its root into the parent's typed fields.
 * The layout binds no variables, so the only state is a single dirty bit. The static table gives
 * each view a slot in the array that mapBindings fills, and the second constructor casts those
 * slots. The other methods read or write dirtyFlags while holding the object's lock.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.daltavia.R;

public class DaltaviaViewVideoFloatViewBindingImpl extends DaltaviaViewVideoFloatViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 go to these ids and slot 0 goes to the root, which is why the size passed
        // below is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 1);
        sViewsWithIds.put(R.id.detail_layout, 2);
        sViewsWithIds.put(R.id.banner_pager, 3);
        sViewsWithIds.put(R.id.live_svg_view, 4);
        sViewsWithIds.put(R.id.cover_image, 5);
        sViewsWithIds.put(R.id.marquee_view, 6);
        sViewsWithIds.put(R.id.content_text, 7);
        sViewsWithIds.put(R.id.status_group, 8);
        sViewsWithIds.put(R.id.live_text, 9);
        sViewsWithIds.put(R.id.status_text, 10);
    }

    public DaltaviaViewVideoFloatViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DaltaviaViewVideoFloatViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the table, not the argument order. For example, the ViewPager2 is
        // bindings[3] because banner_pager maps to 3, and baseLayout is the root at bindings[0].
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.daltavia.view.common.LiveVideoSvgView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.daltavia.view.common.MarqueeView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[10]
            );
        this.baseLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of dirtyFlags with 0x1 and requests the first
        // rebind.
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
            // After construction dirtyFlags is 0x1, so this returns true until executeBindings
            // sets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no view values to write, so a rebind only clears the flag.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}

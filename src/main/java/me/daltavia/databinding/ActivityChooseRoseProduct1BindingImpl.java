/*
 * Maps the rose product chooser layout, including three copies of an included pop item layout,
 * into the abstract binding's fields. The static tables tell mapBindings where the includes sit
 * and which indices the plain views use. The constructor then links the included bindings as
 * children. Invalidation, pending checks, lifecycle owner and execution all pass from this binding
 * to those three children. This binding itself binds no data, so its own rebind just clears its
 * flags.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityChooseRoseProduct1BindingImpl extends ActivityChooseRoseProduct1Binding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 matches the array size passed to mapBindings: root 0, layout2 1, includes 2 to 4, and
        // ids 5 to 23.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // All three includes sit inside the view at index 1 and take slots 2, 3 and 4. Each slot
        // is a binding of first_pay_rose_pop_item rather than a plain View.
        sIncludes.setIncludes(1, 
            new String[] {"first_pay_rose_pop_item", "first_pay_rose_pop_item", "first_pay_rose_pop_item"},
            new int[] {2, 3, 4},
            new int[] {me.daltavia.R.layout.first_pay_rose_pop_item, 
            me.daltavia.R.layout.first_pay_rose_pop_item, 
            me.daltavia.R.layout.first_pay_rose_pop_item});
        // Plain view ids start at 5, after the slots taken by the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.daltavia.R.id.iv_cashier_banner, 5);
        sViewsWithIds.put(me.daltavia.R.id.view_bg, 6);
        sViewsWithIds.put(me.daltavia.R.id.image_close, 7);
        sViewsWithIds.put(me.daltavia.R.id.image_close_private, 8);
        sViewsWithIds.put(me.daltavia.R.id.barrier_title, 9);
        sViewsWithIds.put(me.daltavia.R.id.tv_title, 10);
        sViewsWithIds.put(me.daltavia.R.id.tv_count_down_title, 11);
        sViewsWithIds.put(me.daltavia.R.id.text_current_rose, 12);
        sViewsWithIds.put(me.daltavia.R.id.text_current_rose_private, 13);
        sViewsWithIds.put(me.daltavia.R.id.ll_bottom, 14);
        sViewsWithIds.put(me.daltavia.R.id.product_rv, 15);
        sViewsWithIds.put(me.daltavia.R.id.tv_discount_tips, 16);
        sViewsWithIds.put(me.daltavia.R.id.text_pay_method_desc, 17);
        sViewsWithIds.put(me.daltavia.R.id.mRecyclerView, 18);
        sViewsWithIds.put(me.daltavia.R.id.tv_expand_pay_method, 19);
        sViewsWithIds.put(me.daltavia.R.id.cb_agreement, 20);
        sViewsWithIds.put(me.daltavia.R.id.charge_agreement_tv, 21);
        sViewsWithIds.put(me.daltavia.R.id.btn_commit, 22);
        sViewsWithIds.put(me.daltavia.R.id.text_refresh, 23);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public ActivityChooseRoseProduct1BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityChooseRoseProduct1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 equals the number of included bindings; onFieldChange below still reports no change
        // for any slot.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.Button) bindings[22]
            , (android.widget.CheckBox) bindings[20]
            , (com.obrovan.core.uikit.view.UiKitHrefTextView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (me.daltavia.databinding.FirstPayRosePopItemBinding) bindings[3]
            , (me.daltavia.databinding.FirstPayRosePopItemBinding) bindings[2]
            , (me.daltavia.databinding.FirstPayRosePopItemBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            );
        // layout2 is slot 1, the view holding the includes; its binding tag is cleared like the
        // root's.
        this.layout2.setTag(null);
        // Links each child to this binding, so a rebind request from an included binding is routed
        // through this parent.
        setContainedBinding(this.llPopCenterBottom);
        setContainedBinding(this.llPopLeftBottom);
        setContainedBinding(this.llPopRightBottom);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3 (0x8 = 1 << 3), which is nonzero, so hasPendingBindings reports
                // true.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too; without this, only this binding's flag would reset and
        // the included views would not rebind.
        llPopLeftBottom.invalidateAll();
        llPopCenterBottom.invalidateAll();
        llPopRightBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending as soon as this binding or any one included binding has work left; the children
        // are checked left, center, right.
        if (llPopLeftBottom.hasPendingBindings()) {
            return true;
        }
        if (llPopCenterBottom.hasPendingBindings()) {
            return true;
        }
        if (llPopRightBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so LiveData in the included layouts is observed with the
        // lifecycle given here.
        super.setLifecycleOwner(lifecycleOwner);
        llPopLeftBottom.setLifecycleOwner(lifecycleOwner);
        llPopCenterBottom.setLifecycleOwner(lifecycleOwner);
        llPopRightBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything, and no variable is forwarded to the
        // included bindings.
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
            // Flags are cleared before the children run; this binding sets no view properties of
            // its own.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in order: left, center, right.
        executeBindingsOn(llPopLeftBottom);
        executeBindingsOn(llPopCenterBottom);
        executeBindingsOn(llPopRightBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

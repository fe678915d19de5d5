/*
 * Binding of the layout daltavia_item_choose_rose for the tag "layout/daltavia_item_choose_rose_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DaltaviaItemChooseRoseBinding. Its variables are
 * isSelected (1) and model (2): the row shows the product's count, unit and price, and the stroke
 * and the selected state follow isSelected.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daltavia.ui.pay.bean.Product;

import me.daltavia.R;

/**
 * Builds a rose row binding from ten views: the root and nine views found by id. The two setters
 * store a value, mark a dirty bit and ask for a rebind. executeBindings then writes the row from
 * whatever model and flag are current, so the order of the setters does not matter. The dirty
 * bits, guarded by this object's lock, are the only state the setters share with the rebind.
 */
public class DaltaviaItemChooseRoseBindingImpl extends DaltaviaItemChooseRoseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array that mapBindings returns; slot 0 holds the root, so
     * the count passed below is 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rose_item_count_tv, 1);
        sViewsWithIds.put(R.id.rose_item_count_unit_tv, 2);
        sViewsWithIds.put(R.id.rose_item_price_extra, 3);
        sViewsWithIds.put(R.id.rose_item_price_tv, 4);
        sViewsWithIds.put(R.id.rose_item_root_layout, 5);
        sViewsWithIds.put(R.id.rose_item_stroke_iv, 6);
        sViewsWithIds.put(R.id.text_price_extra_desc, 7);
        sViewsWithIds.put(R.id.tv_first_charge, 8);
        sViewsWithIds.put(R.id.tv_recommended, 9);
    }

    /**
     * All bits are set until the first rebind, so hasPendingBindings is true from construction on;
     * 0x1 marks a full invalidation, 0x2 isSelected and 0x4 model.
     */
    private long mDirtyFlags = -1L;

    public DaltaviaItemChooseRoseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DaltaviaItemChooseRoseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so nothing is observed and onFieldChange never leads to a rebind;
        // each cast must match the type of the view at its slot number in sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setIsSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setModel(Product model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            // A value of another type under id 1 or 2 fails its cast; any other id returns false,
            // which tells the caller the variable does not belong to this binding.
            setIsSelected((Boolean) variable);
        } else if (variableId == 2) {
            setModel((Product) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the fields are read, so a setter that runs during this pass
        // sets its bit again and schedules another rebind rather than being lost; every view is
        // rewritten whichever bit was set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null isSelected counts as unselected; a null model sets all three texts to empty, and
        // a sku_count of 3 shows as "3".
        boolean selected = Boolean.TRUE.equals(mIsSelected);
        Product model = mModel;
        roseItemCountTv.setText(model == null ? "" : String.valueOf(model.sku_count));
        roseItemCountUnitTv.setText(model == null ? "" : model.unit);
        roseItemPriceTv.setText(model == null ? "" : model.price);
        // GONE rather than INVISIBLE, so an unselected row keeps no room for the stroke.
        roseItemStrokeIv.setVisibility(selected ? View.VISIBLE : View.GONE);
        roseItemRootLayout.setSelected(selected);
    }
}

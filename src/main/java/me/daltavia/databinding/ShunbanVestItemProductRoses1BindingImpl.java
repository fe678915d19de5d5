/*
 * Concrete binding that fills a product item's views from its Product. setModel stores the product
 * and sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings runs whenever either bit is
 * set: it reads the fields, works out visibility from whether title and original_cost are empty,
 * and pushes text, price, image and visibility into the views through BindingAdapters and
 * TextViewBindingAdapter. Flags are read and cleared under the lock, and the views are written
 * outside it.
 */
package me.daltavia.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindings.BindingAdapters;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.pay.bean.Product;

import me.daltavia.R;

public class ShunbanVestItemProductRoses1BindingImpl extends ShunbanVestItemProductRoses1Binding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {viewIndexById.put(R.id.itemProductsLayout, 10);viewIndexById.put(R.id.itemProductsRosesContentTopLayout, 11);  }

    public final FrameLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public ShunbanVestItemProductRoses1BindingImpl(DataBindingComponent component, @NonNull View view) {   this(component, view, ViewDataBinding.mapBindings(component, view, 12, includes, viewIndexById));
    }


    /**
     * For example slot 1 is the buy button and slot 10 the inner ConstraintLayout; these casts
     * must match the slot each view has in the layout.
     */
    public ShunbanVestItemProductRoses1BindingImpl(DataBindingComponent component, View root0, Object[] binding) {super(component, root0, 0,(ConstraintLayout) binding[10],(LinearLayout) binding[5],(LinearLayout) binding[11],(TextView) binding[8],(StateTextView) binding[9],(TextView) binding[4],(Button) binding[1],(TextView) binding[7],(ImageView) binding[2],(StateTextView) binding[3],(TextView) binding[6]
      );
        this.itemProductsRosesContentBottomLayout.setTag(null);
        this.itemProductsRosesExtra.setTag(null);
        this.rootLayout = (FrameLayout) binding[0];
        this.rootLayout.setTag(null);
        this.textPriceExtraDesc.setTag(null);
        this.daltaviaRosesAmount.setTag(null);
        this.daltaviaRosesBuyBtn.setTag(null);
        this.daltaviaRosesDescTv.setTag(null);
        this.daltaviaRosesItemIcon.setTag(null);
        this.daltaviaRosesNameTagTv.setTag(null);
        this.daltaviaRosesOriginPriceTv.setTag(null);

        setRootTag(root0);invalidateAll();
    }


    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;

        }
        return false;
    }

    @Override public void invalidateAll() {
        // Bit 0x2 stands for a full rebind, separate from 0x1, which setModel sets;
        // executeBindings tests both through the mask 0x3.
        synchronized (this) { dirtyFlags = 0x2L; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable)  {

        boolean variableSet = true;
        // variable id 2 is the model
        if (2 == variableId) {
            // A non-null variable that is not a Product throws ClassCastException here; null is
            // accepted and clears the model.
            setModel((Product)variable);
        }
        else { variableSet = false; }

            return variableSet;
        }

    @Override
    public void setModel(@Nullable Product model) {

        // The field is written before the flag, so the scheduled pass reads the new product.
        this.model = model;
        synchronized(this) { dirtyFlags |= 0x1L; }

        // Notifies listeners of property id 2, the same id setVariable maps to the model.
        notifyPropertyChanged(2);
        super.requestRebind();


    }

    @Override public void executeBindings() {
        // Copying and clearing the flags inside the lock means a setModel during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;}
        // A local snapshot keeps the whole pass on one product even if setModel runs meanwhile.
        Product m = model;
        String nameText = null;
        String image = null;
        String activityDesc = null;
        String extra = null;
        String price = null;
        String badge = null;
        String activityBadge = null;
        String title = null;
        String originalCost = null;
        boolean titleEmpty = false;
        boolean originalCostEmpty = false;
        int titleVisibility = 0;
        int originalCostVisibility = 0;
        int bottomLayoutVisibility = 0;

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            String name = null;
            if (m != null) {
                image = m.image;
                activityDesc = m.activity_desc;
                name = m.name;
                extra = m.extra;
                price = m.price;
                badge = m.badge;
                activityBadge = m.activity_badge;
                title = m.title;
                originalCost = m.original_cost;
            }
            // When model or its name is null, String.valueOf gives the text "null", which
            // daltaviaRosesAmount then shows.
            nameText = String.valueOf(name);
            titleEmpty = TextUtils.isEmpty(title);
            originalCostEmpty = TextUtils.isEmpty(originalCost);
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                // Records the branch taken in the local flags, for example 0x20 for an empty title
                // and 0x10 otherwise.
                dirtyFlagsLocal |= titleEmpty ? 0x20L : 0x10L;
            }
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                dirtyFlagsLocal |= originalCostEmpty ? 0x280L : 0x140L;
            }
            // TextUtils.isEmpty is true for both null and "", so a missing title hides the view
            // just as an empty one does.
            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            originalCostVisibility = originalCostEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // the bottom layout is hidden only when both title and original cost are empty
            boolean titleAndOriginalCostEmpty = originalCostEmpty && titleEmpty;
            if ((dirtyFlagsLocal & 0x3L) != 0) {
                dirtyFlagsLocal |= titleAndOriginalCostEmpty ? 0x8L : 0x4L;
            }
            // For example, title "" with original cost "12" leaves the bottom layout visible,
            // because only originalCostVisibility turns to GONE.
            bottomLayoutVisibility = titleAndOriginalCostEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            this.itemProductsRosesContentBottomLayout.setVisibility(bottomLayoutVisibility);
            BindingAdapters.bindText(this.itemProductsRosesExtra, activityDesc);
            BindingAdapters.bindText(this.textPriceExtraDesc, activityBadge);
            TextViewBindingAdapter.setText(this.daltaviaRosesAmount, nameText);
            // bindPrice gets both extra and price for the buy button; the exact text depends on
            // BindingAdapters.
            BindingAdapters.bindPrice(this.daltaviaRosesBuyBtn, extra, price);
            TextViewBindingAdapter.setText(this.daltaviaRosesDescTv, title);
            this.daltaviaRosesDescTv.setVisibility(titleVisibility);
            BindingAdapters.bindImage(this.daltaviaRosesItemIcon, image);
            TextViewBindingAdapter.setText(this.daltaviaRosesNameTagTv, badge);
            // The name tag's visibility follows whether title is empty, not whether badge is.
            this.daltaviaRosesNameTagTv.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.daltaviaRosesOriginPriceTv, originalCost);
            this.daltaviaRosesOriginPriceTv.setVisibility(originalCostVisibility);
        }
    }
}

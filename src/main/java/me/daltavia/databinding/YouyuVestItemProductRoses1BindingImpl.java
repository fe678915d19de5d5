/*
 * Fills a product list item from a Product. setModel stores the product, raises dirty bit 0x1,
 * sends a change notice and asks for a rebind; executeBindings later copies the model's text,
 * image and price fields into the views. Both methods share dirtyFlags under a lock on this.
 * executeBindings takes and clears the flags in one step, so a change made while it runs schedules
 * another pass. An empty title or original_cost hides the views that show them.
 */
package me.daltavia.databinding;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindings.BindingAdapters;

import com.daltavia.ui.pay.bean.Product;

public class YouyuVestItemProductRoses1BindingImpl extends YouyuVestItemProductRoses1Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // These three layouts carry no expressions, so they sit at slots 10 to 12, after the root
        // at slot 0 and the nine bound views at slots 1 to 9.
        viewsWithIds.put(me.daltavia.R.id.V8, 10);
        viewsWithIds.put(me.daltavia.R.id.X8, 11);
        viewsWithIds.put(me.daltavia.R.id.W8, 12);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public YouyuVestItemProductRoses1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 13 slots: root at 0, bound views at 1 to 9, id-only views at 10 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    public YouyuVestItemProductRoses1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags the layout puts on bound views, so they read as untagged once
        // the references are held.
        this.itemProductsRosesExtra.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textPriceExtraDesc.setTag(null);
        this.daltaviaRosesAmount.setTag(null);
        this.daltaviaRosesBuyBtn.setTag(null);
        this.daltaviaRosesDescTv.setTag(null);
        this.daltaviaRosesItemIcon.setTag(null);
        this.daltaviaRosesNameTagTv.setTag(null);
        this.daltaviaRosesOriginPriceTv.setTag(null);
        this.daltaviaRosesSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; executeBindings tests the mask 0x3, so either
                // this bit or the model bit 0x1 makes it write every view.
                dirtyFlags = 0x2L;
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
        // 2 is the model's variable id; any other id is reported as not handled by returning
        // false.
        if (2 == variableId) {
            setModel((Product) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable Product Model) {
        this.mModel = Model;
        synchronized(this) {
            // Uses |= so a pending full invalidate (0x2) set before is kept.
            dirtyFlags |= 0x1L;
        }
        // 2 is the variable id of the model
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies the flags to a local and zeroes the field under the lock; setModel can then set
        // new bits during this pass without losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelImage = null;
        String modelActivityDesc = null;
        String modelName = null;
        String modelExtra = null;
        String modelPrice = null;
        int modelOriginalCostViewGONEViewVISIBLE = 0;
        String modelNameString = null;
        java.lang.String modelOriginalCost = null;
        java.lang.String modelActivityBadge = null;
        int modelTitleViewGONEViewVISIBLE = 0;
        java.lang.String modelBadge = null;
        boolean modelOriginalCostEmpty = false;
        boolean modelTitleEmpty = false;
        java.lang.String modelTitle = null;
        Product model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every field stays null: texts are cleared, the amount reads
                // "null" through String.valueOf, and the title-based and original-cost views are
                // hidden.
                if (model != null) {
                    // read model.image
                    modelImage = model.image;
                    // read model.activity_desc
                    modelActivityDesc = model.activity_desc;
                    // read model.name
                    modelName = model.name;
                    // read model.extra
                    modelExtra = model.extra;
                    // read model.price
                    modelPrice = model.price;
                    // read model.badge
                    modelBadge = model.badge;
                    // read model.activity_badge
                    modelActivityBadge = model.activity_badge;
                    // read model.title
                    modelTitle = model.title;
                    // read model.original_cost
                    modelOriginalCost = model.original_cost;
                }


                // read String.valueOf(model.name)
                modelNameString = String.valueOf(modelName);
                // read TextUtils.isEmpty(model.title)
                modelTitleEmpty = TextUtils.isEmpty(modelTitle);
                // read TextUtils.isEmpty(model.original_cost)
                modelOriginalCostEmpty = TextUtils.isEmpty(modelOriginalCost);
            // Marks in the local flag copy which way the title check went; the visibility below is
            // taken from modelTitleEmpty itself.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Same marking for the original_cost check, using bits 0x10 and 0x20.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelOriginalCostEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(model.original_cost) ? View.GONE : View.VISIBLE
                modelOriginalCostViewGONEViewVISIBLE = ((modelOriginalCostEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE
                modelTitleViewGONEViewVISIBLE = ((modelTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: title "" and original_cost "12" hide the description, name tag and subtitle,
        // and show the original price reading "12".
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindText(this.itemProductsRosesExtra, modelActivityDesc);
            BindingAdapters.bindText(this.textPriceExtraDesc, modelActivityBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesAmount, modelNameString);
            // The button text comes from extra and price together, through
            // BindingAdapters.bindPrice.
            BindingAdapters.bindPrice(this.daltaviaRosesBuyBtn, modelExtra, modelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesDescTv, modelTitle);
            this.daltaviaRosesDescTv.setVisibility(modelTitleViewGONEViewVISIBLE);
            BindingAdapters.bindImage(this.daltaviaRosesItemIcon, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesNameTagTv, modelBadge);
            // The name tag's visibility follows the title, not the badge, so a badge shows only
            // when the title is non-empty.
            this.daltaviaRosesNameTagTv.setVisibility(modelTitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesOriginPriceTv, modelOriginalCost);
            this.daltaviaRosesOriginPriceTv.setVisibility(modelOriginalCostViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesSubtitle, modelTitle);
            this.daltaviaRosesSubtitle.setVisibility(modelTitleViewGONEViewVISIBLE);
        }
    }
}

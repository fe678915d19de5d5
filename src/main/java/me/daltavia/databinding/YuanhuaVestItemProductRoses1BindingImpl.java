/*
 * Puts a Product's fields into the rose-product item's views. Setting the model raises flag 0x1
 * and requests a rebind. executeBindings later takes a snapshot of the flags; when 0x1 or the
 * invalidate-all flag 0x2 is set, it reads every model field, derives two visibility values and
 * pushes texts, an image and visibilities through BindingAdapters and TextViewBindingAdapter. All
 * view work happens in executeBindings, so setModel can be called repeatedly before the rebind
 * runs and only the last model is shown.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.daltavia.R;

public class YuanhuaVestItemProductRoses1BindingImpl extends YuanhuaVestItemProductRoses1Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three layout containers are found by id, in slots 10 to 12. The views in slots
        // 1 to 9 carry bound values and are filled from their own tags instead.
        sViewsWithIds.put(R.id.item_products_layout, 10);
        sViewsWithIds.put(R.id.item_products_roses_content_top_layout, 11);
        sViewsWithIds.put(R.id.item_products_roses_content_bottom_layout, 12);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public YuanhuaVestItemProductRoses1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public YuanhuaVestItemProductRoses1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. For example, the buy button
        // is slot 1, the icon slot 2 and the extra text slot 8.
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
        // Once resolved, the slot-filled views hold no tag, which leaves setTag free for other
        // use. The root FrameLayout in slot 0 is cleared the same way.
        this.itemProductsRosesExtra.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // 0x2 falls inside the 0x3 mask in executeBindings, so invalidating forces a full
                // rebind even when the model has not changed.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the model variable
        if (2 == variableId) {
            setModel((com.daltavia.ui.pay.bean.Product) variable);
        }
        else {
            // Any other id is reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daltavia.ui.pay.bean.Product Model) {
        // mModel is written before the flag is raised, so a rebind that sees 0x1 reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property id 2, the model, changed.
        notifyPropertyChanged(2);
        // Only schedules executeBindings. Several setModel calls before it runs lead to one pass
        // with the last model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setModel arriving during this pass
        // raises 0x1 again, so it is bound by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelExtra = null;
        java.lang.String modelImage = null;
        java.lang.String modelTitle = null;
        com.daltavia.ui.pay.bean.Product model = mModel;
        java.lang.String modelOriginalCost = null;
        java.lang.String javaLangStringValueOfModelName = null;
        boolean modelTitleIsEmpty = false;
        java.lang.String modelActivityBadge = null;
        java.lang.String modelActivityDesc = null;
        boolean modelOriginalCostIsEmpty = false;
        java.lang.String modelPrice = null;
        java.lang.String modelBadge = null;
        int modelTitleViewGoneViewVISIBLE = 0;
        int modelOriginalCostViewGoneViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every string stays null. The amount view then shows the text
                // "null" from String.valueOf, and the title and original-cost checks both find
                // empty, which hides their views.
                if (model != null) {
                    // read model.name
                    modelName = model.name;
                    // read model.extra
                    modelExtra = model.extra;
                    // read model.image
                    modelImage = model.image;
                    // read model.title
                    modelTitle = model.title;
                    // read model.original_cost
                    modelOriginalCost = model.original_cost;
                    // read model.activity_desc
                    modelActivityDesc = model.activity_desc;
                    // read model.price
                    modelPrice = model.price;
                    // read model.badge
                    modelBadge = model.badge;
                    // read model.activity_badge
                    modelActivityBadge = model.activity_badge;
                }

                // read String.valueOf(model.name)
                javaLangStringValueOfModelName = java.lang.String.valueOf(modelName);
                // read TextUtils.isEmpty(model.title)
                modelTitleIsEmpty = android.text.TextUtils.isEmpty(modelTitle);
                // read TextUtils.isEmpty(model.original_cost)
                modelOriginalCostIsEmpty = android.text.TextUtils.isEmpty(modelOriginalCost);
            // These bits record which side of each empty check was taken. They go only into the
            // local copy, never into mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelOriginalCostIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE
                modelTitleViewGoneViewVISIBLE = ((modelTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.original_cost) ? View.GONE : View.VISIBLE
                modelOriginalCostViewGoneViewVISIBLE = ((modelOriginalCostIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // activity_desc goes to the extra text and activity_badge to the price-extra view,
            // both through BindingAdapters.bindText.
            bindings.BindingAdapters.bindText(this.itemProductsRosesExtra, modelActivityDesc);
            bindings.BindingAdapters.bindText(this.textPriceExtraDesc, modelActivityBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesAmount, javaLangStringValueOfModelName);
            // bindPrice receives extra and price together to fill the buy button.
            bindings.BindingAdapters.bindPrice(this.daltaviaRosesBuyBtn, modelExtra, modelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesDescTv, modelTitle);
            // One visibility value, from title, drives three views. With title empty and badge
            // "hot", the name tag is still hidden along with the description and subtitle.
            this.daltaviaRosesDescTv.setVisibility(modelTitleViewGoneViewVISIBLE);
            bindings.BindingAdapters.bindImage(this.daltaviaRosesItemIcon, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesNameTagTv, modelBadge);
            this.daltaviaRosesNameTagTv.setVisibility(modelTitleViewGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesOriginPriceTv, modelOriginalCost);
            // Original cost has its own check: original_cost null or "" hides this view whatever
            // title holds.
            this.daltaviaRosesOriginPriceTv.setVisibility(modelOriginalCostViewGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesSubtitle, modelTitle);
            this.daltaviaRosesSubtitle.setVisibility(modelTitleViewGoneViewVISIBLE);
        }
    }
    // dirty flags: 0x1 = model, 0x2 = invalidate all,
    // 0x4/0x8 = title empty no/yes, 0x10/0x20 = original_cost empty no/yes
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

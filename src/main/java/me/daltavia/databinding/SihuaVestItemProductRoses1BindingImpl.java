/*
 * Turns a Product into the roses item's view state through a dirty-flag cycle. setModel or
 * invalidateAll sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later copies and clears the bits, reads the Product's strings once, and pushes
 * them to the views. A null Product takes the same path with every value null. Text, image and
 * button values go through binding adapters. Visibility of the description, name tag, original
 * price and bottom layout is worked out here from whether title and original_cost are empty.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public class SihuaVestItemProductRoses1BindingImpl extends SihuaVestItemProductRoses1Binding  {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 10 and 11 of the 12-slot bindings array. Those two views are
     * found by id, while slots 0 to 9 come from tagged views, which is why only slots 0 to 9 have
     * their tags cleared in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_products_layout, 10);
        sViewsWithIds.put(R.id.item_products_roses_content_top_layout, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public SihuaVestItemProductRoses1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 12-entry array, one slot per
        // bound view, which the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SihuaVestItemProductRoses1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout, not the parameter order. For example, bindings[1] is the
        // buy Button and bindings[10] the outer ConstraintLayout. A local field count of 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to locate views. itemProductsLayout and the top content
        // layout are skipped because they were found by id, not by tag.
        this.itemProductsRosesContentBottomLayout.setTag(null);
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
        // Links this binding to the root view, so a later bind on the same view can find this
        // instance.
        setRootTag(root);
        // Forces the first pass to push every value. It replaces the all-ones field initializer
        // with just the 0x2 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh everything". executeBindings tests the mask 0x3, so
                // either this bit or the model bit 0x1 leads to a full update.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the pass cost one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set bit, for example between a setModel call and the scheduled pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the model variable, the same id notifyPropertyChanged uses in setModel. Any
        // other id returns false so the caller knows the layout has no such variable.
        if (2 == variableId) {
            setModel((com.daltavia.ui.pay.bean.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.daltavia.ui.pay.bean.Product Model) {
        // Stores the model before setting bit 0x1 and requesting a rebind. Several calls before
        // the pass collapse into one update showing the last Product.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no change inside a Product ever triggers a rebind.
        // Only setModel or invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setModel arriving during this pass
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so every value in this pass comes from the same
        // Product.
        com.daltavia.ui.pay.bean.Product model = mModel;
        java.lang.String modelActivityDesc = null;
        java.lang.String modelExtra = null;
        java.lang.String modelImage = null;
        java.lang.String modelBadge = null;
        java.lang.String modelActivityBadge = null;
        java.lang.String modelOriginalCost = null;
        java.lang.String modelPrice = null;
        int modelOriginalCostEmptyModelTitleEmptyGONEVISIBLE = 0;
        java.lang.String modelTitle = null;

        java.lang.String modelName = null;
        int modelTitleEmptyGONEVISIBLE = 0;
        java.lang.String stringValueOfModelName = null;
        boolean modelOriginalCostEmpty = false;
        boolean modelTitleEmpty = false;
        boolean modelOriginalCostEmptyModelTitleEmpty = false;
        int modelOriginalCostEmptyGONEVISIBLE = 0;

        // If neither 0x1 nor 0x2 was set, no view is touched in this pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // When model is null every string stays null, so both isEmpty checks are true and
                // the description, name tag, original price and bottom layout all end up GONE.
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
                stringValueOfModelName = java.lang.String.valueOf(modelName);
                // read TextUtils.isEmpty(model.title)
                modelTitleEmpty = android.text.TextUtils.isEmpty(modelTitle);
                // read TextUtils.isEmpty(model.original_cost)
                modelOriginalCostEmpty = android.text.TextUtils.isEmpty(modelOriginalCost);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelOriginalCostEmpty) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }

                // read TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE
                modelTitleEmptyGONEVISIBLE = ((modelTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.original_cost) ? View.GONE : View.VISIBLE
                modelOriginalCostEmptyGONEVISIBLE = ((modelOriginalCostEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // the bottom layout is hidden only when both the original cost and the title are empty
                modelOriginalCostEmptyModelTitleEmpty = modelOriginalCostEmpty && modelTitleEmpty;


                if((dirtyFlags & 0x3L) != 0) {
                    if(modelOriginalCostEmptyModelTitleEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // Example: title "" and original_cost "30" give VISIBLE here, while the
                // description and name tag are GONE and the original price VISIBLE. Only both
                // values empty hide the bottom layout.
                modelOriginalCostEmptyModelTitleEmptyGONEVISIBLE = ((modelOriginalCostEmptyModelTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemProductsRosesContentBottomLayout.setVisibility(modelOriginalCostEmptyModelTitleEmptyGONEVISIBLE);
            // The extra text shows activity_desc, and the price badge below shows activity_badge,
            // not badge.
            bindings.BindingAdapters.bindText(this.itemProductsRosesExtra, modelActivityDesc);
            bindings.BindingAdapters.bindText(this.textPriceExtraDesc, modelActivityBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesAmount, stringValueOfModelName);
            // The button gets extra and price together and leaves combining them to the adapter.
            bindings.BindingAdapters.bindPrice(this.daltaviaRosesBuyBtn, modelExtra, modelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesDescTv, modelTitle);
            this.daltaviaRosesDescTv.setVisibility(modelTitleEmptyGONEVISIBLE);
            bindings.BindingAdapters.bindImage(this.daltaviaRosesItemIcon, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesNameTagTv, modelBadge);
            // The name tag shows badge, but its visibility follows whether title is empty, so a
            // badge is hidden whenever title is empty.
            this.daltaviaRosesNameTagTv.setVisibility(modelTitleEmptyGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daltaviaRosesOriginPriceTv, modelOriginalCost);
            this.daltaviaRosesOriginPriceTv.setVisibility(modelOriginalCostEmptyGONEVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

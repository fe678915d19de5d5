/*
 * Pushes a Product's fields into the rose item: texts, an icon image, a price on the buy button,
 * and visibility for the tag, description, original price and bottom row. Two dirty bits drive
 * this: setModel sets 0x1 and invalidateAll sets 0x2. executeBindings copies and clears them under
 * the instance lock, reads the model once, derives every value, and writes all views only if
 * either bit was set. Text, price and image go through BindingAdapters or
 * TextViewBindingAdapter, while visibility is decided here from empty checks.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.pay.bean.Product;

public class ShujianVestItemProductRoses1BindingImpl extends ShujianVestItemProductRoses1Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id. The other bound views are found by their layout
        // binding tags and fill slots 1 to 9, with the root in 0 and these two in 10 and 11,
        // making 12 slots in all.
        sViewsWithIds.put(me.daltavia.R.id.item_products_layout, 10);
        sViewsWithIds.put(me.daltavia.R.id.item_products_roses_content_top_layout, 11);
    }
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public ShujianVestItemProductRoses1BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ShujianVestItemProductRoses1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[8]
            , (StateTextView) bindings[9]
            , (TextView) bindings[4]
            , (Button) bindings[1]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Views located by layout tag have that tag cleared once collected. The two views found
        // only by id are left as they are.
        this.itemProductsRosesContentBottomLayout.setTag(null);
        this.itemProductsRosesExtra.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textPriceExtraDesc.setTag(null);
        this.daltaviaRosesAmount.setTag(null);
        this.daltaviaRosesBuyBtn.setTag(null);
        this.daltaviaRosesDescTv.setTag(null);
        this.daltaviaRosesItemIcon.setTag(null);
        this.daltaviaRosesNameTagTv.setTag(null);
        this.daltaviaRosesOriginPriceTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll uses 0x2 rather than 0x1, so a full invalidation and a model
                // change both pass the 0x3 test in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of "model"
        if (2 == variableId) {
            setModel((Product) variable);
        }
        else {
            // Any other id is left alone and reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(Product Model) {
        // The model is stored before the flag is raised, so any rebind that follows sees the new
        // reference. requestRebind only schedules executeBindings, so several calls before the
        // next pass bind once, using the last model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen together under the lock. A setModel arriving mid-pass sets
            // a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every view in this pass is fed from the same model, even if setModel
        // runs concurrently.
        Product model = mModel;
        String modelImage = null;
        String modelActivityDesc = null;
        String modelName = null;
        String modelExtra = null;
        String modelPrice = null;
        String modelBadge = null;
        String modelActivityBadge = null;
        String modelTitle = null;
        String modelOriginalCost = null;
        String modelNameText = null;
        boolean modelTitleEmpty = false;
        boolean modelOriginalCostEmpty = false;
        int modelBadgeVisibility = 0;
        int modelTitleVisibility = 0;
        int modelOriginalCostVisibility = 0;
        int contentBottomVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves every string null. Each empty check is then true, so the tag,
            // description, original price and bottom row all become GONE.
            if (model != null) {
                modelImage = model.image;
                modelActivityDesc = model.activity_desc;
                modelName = model.name;
                modelExtra = model.extra;
                modelPrice = model.price;
                modelBadge = model.badge;
                modelActivityBadge = model.activity_badge;
                modelTitle = model.title;
                modelOriginalCost = model.original_cost;
            }

            // String.valueOf turns a null name into the text "null", so a missing name shows that
            // word in the amount view instead of a blank.
            modelNameText = String.valueOf(modelName);
            boolean modelBadgeEmpty = TextUtils.isEmpty(modelBadge);
            modelTitleEmpty = TextUtils.isEmpty(modelTitle);
            modelOriginalCostEmpty = TextUtils.isEmpty(modelOriginalCost);
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelBadgeEmpty ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelTitleEmpty ? 0x20L : 0x10L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelOriginalCostEmpty ? 0xA00L : 0x500L;
            }
            // Example: a badge that is null or "" gives GONE, while any non-empty badge gives
            // VISIBLE. The title and original cost follow the same rule on the next two lines.
            modelBadgeVisibility = modelBadgeEmpty ? View.GONE : View.VISIBLE;
            modelTitleVisibility = modelTitleEmpty ? View.GONE : View.VISIBLE;
            modelOriginalCostVisibility = modelOriginalCostEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the bottom row is hidden only when both the title and the original cost are empty
            boolean contentBottomEmpty = modelTitleEmpty && modelOriginalCostEmpty;
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= contentBottomEmpty ? 0x8L : 0x4L;
            }
            // Example: a null title with original_cost "30" makes contentBottomEmpty false, so the
            // row stays visible. Only when both are empty is the row GONE.
            contentBottomVisibility = contentBottomEmpty ? View.GONE : View.VISIBLE;
        }

        // All views are written in one block whenever either bit is set, even if only one model
        // field differs from the last pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemProductsRosesContentBottomLayout.setVisibility(contentBottomVisibility);
            bindings.BindingAdapters.bindText(this.itemProductsRosesExtra, modelActivityDesc);
            bindings.BindingAdapters.bindText(this.textPriceExtraDesc, modelActivityBadge);
            TextViewBindingAdapter.setText(this.daltaviaRosesAmount, modelNameText);
            // The buy button's text comes from extra and price together, combined by
            // BindingAdapters.bindPrice.
            bindings.BindingAdapters.bindPrice(this.daltaviaRosesBuyBtn, modelExtra, modelPrice);
            TextViewBindingAdapter.setText(this.daltaviaRosesDescTv, modelTitle);
            // Text is assigned before visibility and regardless of emptiness, so a hidden
            // description still receives the current model's title.
            this.daltaviaRosesDescTv.setVisibility(modelTitleVisibility);
            bindings.BindingAdapters.bindImage(this.daltaviaRosesItemIcon, modelImage);
            TextViewBindingAdapter.setText(this.daltaviaRosesNameTagTv, modelBadge);
            this.daltaviaRosesNameTagTv.setVisibility(modelBadgeVisibility);
            TextViewBindingAdapter.setText(this.daltaviaRosesOriginPriceTv, modelOriginalCost);
            this.daltaviaRosesOriginPriceTv.setVisibility(modelOriginalCostVisibility);
        }
    }
}

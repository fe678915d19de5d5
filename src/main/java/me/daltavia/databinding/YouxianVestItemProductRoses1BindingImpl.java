/*
 * Binds one Product to the rose item views through a dirty-flag cycle. setModel or invalidateAll
 * set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those
 * bits, reads the product's fields and writes them into the views. The constructor locates the ten
 * views in the inflated tree, clears their lookup tags and forces a first full pass. mDirtyFlags
 * is the only shared state and is touched only under this object's monitor, while the view writes
 * happen outside the lock.
 */
package me.daltavia.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrovan.core.uikit.view.stateview.StateRelativeLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.pay.bean.Product;

import me.daltavia.R;

public class YouxianVestItemProductRoses1BindingImpl extends YouxianVestItemProductRoses1Binding {
    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression; here only iv_icon_bg, which is
     * placed at slot 9 of the ten-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit 1: model changed, bit 2: everything invalidated.
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_icon_bg, 9);
    }

    public YouxianVestItemProductRoses1BindingImpl(DataBindingComponent block, View root) {
        // The ten slots match indices 0 to 9 used by the next constructor: slots 0 to 8 are found
        // through binding tags in the layout, and slot 9 through sViewsWithIds.
        this(block, root, ViewDataBinding.mapBindings(block, root, 10, sIncludes, sViewsWithIds));
    }

    public YouxianVestItemProductRoses1BindingImpl(DataBindingComponent block, View root, Object[] obj) {
        // Maps array indices to parameters, for example obj[7] to textPriceExtraDesc and obj[9] to
        // ivIconBg. A localFieldCount of 0 means no observable fields are tracked, so edits inside
        // a Product stay invisible until setModel or invalidateAll runs again.
        super(block, root, 0, (StateRelativeLayout) obj[0], (TextView) obj[8], (StateRelativeLayout) obj[9], (StateTextView) obj[7], (TextView) obj[2], (Button) obj[4], (ImageView) obj[1], (StateTextView) obj[6], (TextView) obj[5], (TextView) obj[3]);
        // Clears the tags mapBindings used to find each view. ivIconBg is skipped because it was
        // found by id.
        this.itemProductsLayout.setTag(null);
        this.itemProductsRosesExtra.setTag(null);
        this.textPriceExtraDesc.setTag(null);
        this.daltaviaRosesAmount.setTag(null);
        this.daltaviaRosesBuyBtn.setTag(null);
        this.daltaviaRosesItemIcon.setTag(null);
        this.daltaviaRosesNameTagTv.setTag(null);
        this.daltaviaRosesOriginPriceTv.setTag(null);
        this.daltaviaRosesSubtitle.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets flag 2 and schedules a pass, so the views are bound once even before any model is
        // set. A null model then shows the text "null" in daltaviaRosesAmount.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, because the initial -1 has every bit set, until
            // executeBindings zeroes the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Called outside the lock; requestRebind only schedules the pass.
        requestRebind();
    }

    @Override
    public void setModel(Product Model) {
        // The field is written before the flag is raised under the lock, so a pass that sees bit 1
        // also sees the new model.
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces variable id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Any other id returns false, telling the caller this layout does not declare that
        // variable. A value of the wrong type fails the cast below with ClassCastException.
        if (2 != variableId) {
            return false;
        }
        setModel((Product) variableValue);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step. A setModel that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Product Model = this.model;
        // Nonzero when either bit is set: bit 1 after setModel, bit 2 after invalidateAll or from
        // the initial -1.
        long modelDirty = 3 & dirtyFlags;
        String image;
        String activityDesc;
        String extra;
        String price;
        String badge;
        String activityBadge;
        String title;
        String originalCost;
        String amountText;
        int subtitleVisibility;
        if (modelDirty != 0) {
            String name;
            if (Model != null) {
                image = Model.image;
                activityDesc = Model.activity_desc;
                name = Model.name;
                extra = Model.extra;
                price = Model.price;
                badge = Model.badge;
                activityBadge = Model.activity_badge;
                title = Model.title;
                originalCost = Model.original_cost;
            } else {
                name = null;
                image = null;
                title = null;
                originalCost = null;
                activityDesc = null;
                activityBadge = null;
                extra = null;
                price = null;
                badge = null;
            }
            // String.valueOf on a null name gives the text "null", not an empty string, for
            // example when no model is set.
            amountText = String.valueOf(name);
            boolean isEmpty = TextUtils.isEmpty(title);
            if (modelDirty != 0) {
                // Records the chosen branch in bit 8 or bit 4 of the local copy only. The check
                // below reads bits 1 and 2, so these bits change nothing that is shown.
                dirtyFlags |= isEmpty ? 8 : 4;
            }
            // The subtitle is hidden when there is no title.
            subtitleVisibility = isEmpty ? 8 : 0;
        } else {
            // Reached only when neither bit 1 nor bit 2 is set. The same condition guards the view
            // writes below, so these nulls are never applied.
            activityDesc = null;
            activityBadge = null;
            amountText = null;
            image = null;
            originalCost = null;
            title = null;
            extra = null;
            price = null;
            badge = null;
            subtitleVisibility = 0;
        }
        // Every view is rewritten together with no per-field comparison, so each pass resets all
        // texts, the image and the subtitle visibility.
        if ((dirtyFlags & 3) != 0) {
            bindings.BindingAdapters.bindText(this.itemProductsRosesExtra, activityDesc);
            bindings.BindingAdapters.bindText(this.textPriceExtraDesc, activityBadge);
            TextViewBindingAdapter.setText(this.daltaviaRosesAmount, amountText);
            // The buy button takes extra and price together through the shared adapter.
            bindings.BindingAdapters.bindPrice(this.daltaviaRosesBuyBtn, extra, price);
            bindings.BindingAdapters.bindImage(this.daltaviaRosesItemIcon, image);
            TextViewBindingAdapter.setText(this.daltaviaRosesNameTagTv, badge);
            TextViewBindingAdapter.setText(this.daltaviaRosesOriginPriceTv, originalCost);
            TextViewBindingAdapter.setText(this.daltaviaRosesSubtitle, title);
            // subtitleVisibility is 8, View.GONE, for a null or empty title, and 0, View.VISIBLE,
            // otherwise.
            this.daltaviaRosesSubtitle.setVisibility(subtitleVisibility);
        }
    }
}

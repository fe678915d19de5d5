/*
 * Typed binding of the layout daltavia_item_gift_view. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaItemGiftViewBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the ten views of the gift row as public final fields, typed to platform widgets and the
 * app's own view classes, which the subclass sets once at construction. Both inflate overloads and
 * bind find the concrete binding through the data binding library by the layout resource id, so
 * callers work only with this abstract type and its fields.
 */
public abstract class DaltaviaItemGiftViewBinding extends ViewDataBinding {
    public final android.widget.TextView daltaviaItemExclusiveGiftDesc;
    public final android.widget.TextView daltaviaItemGiftDesc;
    public final android.widget.ImageView daltaviaItemGiftImg;
    public final android.widget.LinearLayout daltaviaItemGiftLayout;
    public final android.widget.TextView daltaviaItemGiftNumber;
    public final android.widget.ImageView imageBottomTag;
    public final com.daltavia.ui.gift.widget.ShapeableTextView itemNameplate;
    public final com.daltavia.ui.gift.widget.RepeatClickView repeatClickView;
    public final com.daltavia.view.common.LiveVideoSvgView svgaView;
    public final com.daltavia.view.stateview.StateTextView textBottomTag;

    /**
     * The ten view arguments follow slots 1 to 10 of the subclass's id table; keep both orders in
     * step when adding or removing a view.
     */
    protected DaltaviaItemGiftViewBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView daltaviaItemExclusiveGiftDesc,
            android.widget.TextView daltaviaItemGiftDesc,
            android.widget.ImageView daltaviaItemGiftImg,
            android.widget.LinearLayout daltaviaItemGiftLayout,
            android.widget.TextView daltaviaItemGiftNumber,
            android.widget.ImageView imageBottomTag,
            com.daltavia.ui.gift.widget.ShapeableTextView itemNameplate,
            com.daltavia.ui.gift.widget.RepeatClickView repeatClickView,
            com.daltavia.view.common.LiveVideoSvgView svgaView,
            com.daltavia.view.stateview.StateTextView textBottomTag) {
        super(bindingComponent, root, localFieldCount);
        this.daltaviaItemExclusiveGiftDesc = daltaviaItemExclusiveGiftDesc;
        this.daltaviaItemGiftDesc = daltaviaItemGiftDesc;
        this.daltaviaItemGiftImg = daltaviaItemGiftImg;
        this.daltaviaItemGiftLayout = daltaviaItemGiftLayout;
        this.daltaviaItemGiftNumber = daltaviaItemGiftNumber;
        this.imageBottomTag = imageBottomTag;
        this.itemNameplate = itemNameplate;
        this.repeatClickView = repeatClickView;
        this.svgaView = svgaView;
        this.textBottomTag = textBottomTag;
    }

    public static DaltaviaItemGiftViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root; false uses root only for layout params, and a
        // null root supplies none.
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_item_gift_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DaltaviaItemGiftViewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return inflate(inflater, null, false);
    }

    public static DaltaviaItemGiftViewBinding bind(View view) {
        // Expects view to be the root of an inflated daltavia_item_gift_view; the cast relies on
        // the library returning this type for that layout.
        return (DaltaviaItemGiftViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_gift_view);
    }
}

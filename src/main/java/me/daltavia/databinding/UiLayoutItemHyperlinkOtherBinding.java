/*
 * Declares the typed views of the hyperlink item layout, a card with image, title, description,
 * info and two avatars, plus included date-time and head bindings, along with static factories.
 * Overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated ones. Those inflate ui_layout_item_hyperlink_other or cast the result of bind.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Base class for inflated bindings.
 */
public abstract class UiLayoutItemHyperlinkOtherBinding extends ViewDataBinding {

    public final Barrier barrierTime;

    /**
     * These are included bindings, not views; the implementation forwards invalidation, execution
     * and the lifecycle owner to both.
     */
    public final UiPartLayoutDateTimeBinding includeDateTime;

    public final UiPartLayoutHeadOtherBinding includeHead;

    public final ImageView ivCardAvatar1;

    public final ImageView ivCardAvatar2;

    public final ImageView ivCardImage;

    public final LinearLayout layoutAvatar;

    public final LinearLayout layoutCard;

    public final TextView tvCardDesc;

    public final TextView tvCardInfo;

    public final TextView tvCardTitle;

    /**
     * Parameters arrive in alphabetical field order, and the implementation's casts must follow
     * this order, not slot order.
     */
    public UiLayoutItemHyperlinkOtherBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrierTime
        , UiPartLayoutDateTimeBinding includeDateTime
        , UiPartLayoutHeadOtherBinding includeHead
        , ImageView ivCardAvatar1
        , ImageView ivCardAvatar2
        , ImageView ivCardImage
        , LinearLayout layoutAvatar
        , LinearLayout layoutCard
        , TextView tvCardDesc
        , TextView tvCardInfo
        , TextView tvCardTitle
    ) {
        // localFieldCount goes to ViewDataBinding; the implementation passes 2, one per included
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.barrierTime = barrierTime;
        this.includeDateTime = includeDateTime;
        this.includeHead = includeHead;
        this.ivCardAvatar1 = ivCardAvatar1;
        this.ivCardAvatar2 = ivCardAvatar2;
        this.ivCardImage = ivCardImage;
        this.layoutAvatar = layoutAvatar;
        this.layoutCard = layoutCard;
        this.tvCardDesc = tvCardDesc;
        this.tvCardInfo = tvCardInfo;
        this.tvCardTitle = tvCardTitle;
    }

    public static UiLayoutItemHyperlinkOtherBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attach flag on unchanged; with attachToRoot true, the root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHyperlinkOtherBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.ui_layout_item_hyperlink_other, root, attachToRoot, component);
    }

    public static UiLayoutItemHyperlinkOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHyperlinkOtherBinding inflate(LayoutInflater inflater,
        Object component) {
        // No parent and no attach: the caller must place the returned root in a container.
        return inflateInternal(inflater, R.layout.ui_layout_item_hyperlink_other, null, false, component);
    }

    public static UiLayoutItemHyperlinkOtherBinding bind(View root) {
        // Wraps an already inflated view without inflating it again.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHyperlinkOtherBinding bind(View root,
        Object component) {
        // The cast is valid only when root came from ui_layout_item_hyperlink_other.
        return (UiLayoutItemHyperlinkOtherBinding) bind(component, root, R.layout.ui_layout_item_hyperlink_other);
    }
}

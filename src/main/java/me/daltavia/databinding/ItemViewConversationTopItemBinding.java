/*
 * Typed binding of the layout item_view_conversation_top_item. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemViewConversationTopItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds six views of item_view_conversation_top_item as final fields set once by the constructor:
 * two ImageViews, two TextViews, a LinearLayout and a UiKitWaveView. The two inflate overloads
 * create a new tree with the default component; the shorter one delegates with a null parent and
 * no attaching. bind wraps a view that is already inflated. The caller gets a subclass instance
 * that fills every field from the inflated tree.
 */
public abstract class ItemViewConversationTopItemBinding extends ViewDataBinding {
    public final android.widget.ImageView topAvatarBg;
    /**
     * Typed as the UI kit's UiKitWaveView, so the layout must declare that class for the subclass
     * cast to succeed.
     */
    public final com.obrovan.core.uikit.view.UiKitWaveView topAvatarLiving;
    public final android.widget.TextView topAvatarNickname;
    public final android.widget.LinearLayout topLayoutTag;
    public final android.widget.ImageView topType;
    public final android.widget.TextView topAvatarTag;

    protected ItemViewConversationTopItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView topAvatarBg,
            com.obrovan.core.uikit.view.UiKitWaveView topAvatarLiving,
            android.widget.TextView topAvatarNickname,
            android.widget.LinearLayout topLayoutTag,
            android.widget.ImageView topType,
            android.widget.TextView topAvatarTag) {
        // The superclass records the root and observed-field count before the six fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.topAvatarBg = topAvatarBg;
        this.topAvatarLiving = topAvatarLiving;
        this.topAvatarNickname = topAvatarNickname;
        this.topLayoutTag = topLayoutTag;
        this.topType = topType;
        this.topAvatarTag = topAvatarTag;
    }

    public static ItemViewConversationTopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_conversation_top_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewConversationTopItemBinding inflate(LayoutInflater inflater) {
        // A null parent means no layout params come from a container, and the caller attaches the
        // root itself.
        return inflate(inflater, null, false);
    }

    public static ItemViewConversationTopItemBinding bind(View view) {
        // The cast holds only for a view inflated from item_view_conversation_top_item.
        return (ItemViewConversationTopItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_view_conversation_top_item);
    }
}

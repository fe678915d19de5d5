/*
 * Typed binding of the layout video_item_send_gift. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the VideoItemSendGiftBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes seven views of the send-gift item as public final fields; the concrete subclass fills
 * them from its mapped array in the constructor.
 */
public abstract class VideoItemSendGiftBinding extends ViewDataBinding {
    /**
     * This and the six fields after it are assigned only in the constructor, in the same order as
     * its parameters.
     */
    public final android.widget.FrameLayout sendGiftItemBaseLl;
    public final android.widget.LinearLayout sendGiftItemContentLl;
    public final android.widget.ImageView sendGiftItemIconIv;
    public final android.widget.TextView sendGiftItemNameTv;
    public final android.widget.TextView sendGiftItemPriceTv;
    /**
     * Typed as plain View, like sendGiftItemRightBlank, so any view class under that id fits.
     */
    public final View sendGiftItemLeftBlank;
    public final View sendGiftItemRightBlank;

    /**
     * The subclass passes the views in slot order 1 to 7, so the parameter order here must match
     * its id map; the two TextView parameters, and the two View parameters, could be swapped
     * without a compile error.
     */
    protected VideoItemSendGiftBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout sendGiftItemBaseLl, android.widget.LinearLayout sendGiftItemContentLl,
            android.widget.ImageView sendGiftItemIconIv, android.widget.TextView sendGiftItemNameTv,
            android.widget.TextView sendGiftItemPriceTv, View sendGiftItemLeftBlank, View sendGiftItemRightBlank) {
        // localFieldCount is handed through to ViewDataBinding; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.sendGiftItemBaseLl = sendGiftItemBaseLl;
        this.sendGiftItemContentLl = sendGiftItemContentLl;
        this.sendGiftItemIconIv = sendGiftItemIconIv;
        this.sendGiftItemNameTv = sendGiftItemNameTv;
        this.sendGiftItemPriceTv = sendGiftItemPriceTv;
        this.sendGiftItemLeftBlank = sendGiftItemLeftBlank;
        this.sendGiftItemRightBlank = sendGiftItemRightBlank;
    }

    public static VideoItemSendGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates video_item_send_gift with the default component and returns the mapped binding
        // without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.video_item_send_gift, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static VideoItemSendGiftBinding inflate(LayoutInflater inflater) {
        // A null parent and false leave the root detached, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    public static VideoItemSendGiftBinding bind(View view) {
        // Finds the binding for a view already inflated from this layout and casts it to this
        // type.
        return (VideoItemSendGiftBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_item_send_gift);
    }
}

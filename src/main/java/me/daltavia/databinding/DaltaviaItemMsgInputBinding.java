/*
 * Typed binding of the layout daltavia_item_msg_input. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaItemMsgInputBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the fifteen views of the daltavia_item_msg_input layout as public final fields, so callers
 * reach the input box, buttons, panels and both RecyclerViews without looking them up. A concrete
 * subclass finds the views and passes them up through the protected constructor, which only stores
 * them; after that the fields never change. The static inflate and bind methods are the entry
 * points: they give the layout id and the default DataBindingComponent to the data-binding
 * library, which builds the concrete binding and returns it typed as this class. No variables are
 * declared, so a caller uses the binding only to reach views.
 */
public abstract class DaltaviaItemMsgInputBinding extends ViewDataBinding {
    public final android.view.View emojiHintView;
    public final android.widget.TextView inputAudioButton;
    public final android.widget.EditText inputEditText;
    public final android.widget.ImageView inputEmoji;
    public final android.view.View inputSendButtonNew;
    public final android.view.View layoutCallSchedule;
    public final android.view.View layoutEdit;
    public final android.widget.FrameLayout msgInputLayout;
    public final android.widget.FrameLayout msgInputTypePanelFl;
    public final android.widget.FrameLayout msgSmallBtnLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView topRecyclerView;
    public final android.widget.TextView tvCallName;
    public final android.view.View tvMsgInputBtRefer;
    public final android.view.View tvMsgInputTopLine;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the concrete binding
     * passes 0. A view argument is null when the inflated tree has no view with the matching id,
     * and that null is stored as it is.
     */
    protected DaltaviaItemMsgInputBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View emojiHintView,
            android.widget.TextView inputAudioButton,
            android.widget.EditText inputEditText,
            android.widget.ImageView inputEmoji,
            android.view.View inputSendButtonNew,
            android.view.View layoutCallSchedule,
            android.view.View layoutEdit,
            android.widget.FrameLayout msgInputLayout,
            android.widget.FrameLayout msgInputTypePanelFl,
            android.widget.FrameLayout msgSmallBtnLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.recyclerview.widget.RecyclerView topRecyclerView,
            android.widget.TextView tvCallName,
            android.view.View tvMsgInputBtRefer,
            android.view.View tvMsgInputTopLine) {
        super(bindingComponent, root, localFieldCount);
        this.emojiHintView = emojiHintView;
        this.inputAudioButton = inputAudioButton;
        this.inputEditText = inputEditText;
        this.inputEmoji = inputEmoji;
        this.inputSendButtonNew = inputSendButtonNew;
        this.layoutCallSchedule = layoutCallSchedule;
        this.layoutEdit = layoutEdit;
        this.msgInputLayout = msgInputLayout;
        this.msgInputTypePanelFl = msgInputTypePanelFl;
        this.msgSmallBtnLayout = msgSmallBtnLayout;
        this.recyclerView = recyclerView;
        this.topRecyclerView = topRecyclerView;
        this.tvCallName = tvCallName;
        this.tvMsgInputBtRefer = tvMsgInputBtRefer;
        this.tvMsgInputTopLine = tvMsgInputTopLine;
    }

    /**
     * Inflates the layout and returns its binding; with attachToRoot false the parent only
     * supplies layout parameters, and the caller adds the returned root view itself.
     */
    public static DaltaviaItemMsgInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_item_msg_input, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and no attaching, so the root's layout_ attributes do not become layout
     * parameters until the view is added to a parent.
     */
    public static DaltaviaItemMsgInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from daltavia_item_msg_input; the view must be that layout's
     * root, because the library picks the binding class from the layout id and the view's tag, and
     * the cast assumes it yields this type.
     */
    public static DaltaviaItemMsgInputBinding bind(View view) {
        return (DaltaviaItemMsgInputBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_msg_input);
    }
}

/*
 * Gives typed access to the views of the fragment_message_input layout. Callers get an instance
 * through the static bind or inflate methods. Each one resolves a component, using the default one
 * when none is passed, then lets ViewDataBinding find or inflate the views and casts the result to
 * this type. The constructor receives the seventeen views and keeps them in final public fields,
 * so callers read them directly instead of calling findViewById. No binding variables are
 * declared, so an instance holds only view references.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.core.uikit.emoji.view.UiKitEmojiHintView;
import com.obrovan.core.uikit.emoji.view.UiKitEmojiconGifEditText;
import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.ui.message.view.AudioRecordButton;
import com.daltavia.ui.message.view.VisibleListenerFrameLayout;

import me.daltavia.R;

public abstract class FragmentMessageInputBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and never reassigned, so a reference read
     * here always belongs to the view tree this binding was created for.
     */
    public final UiKitEmojiHintView emojiHintView;
    public final AudioRecordButton inputAudioButton;
    public final UiKitEmojiconGifEditText inputEditText;
    public final ImageView inputEmoji;
    public final Button inputSendButtonNew;
    public final ConstraintLayout layoutCallSchedule;
    public final RelativeLayout layoutEdit;
    public final StateLinearLayout layoutInputSend;
    public final ConstraintLayout layoutRoot;
    public final ConstraintLayout msgInputLayout;
    public final VisibleListenerFrameLayout msgInputTypePanelFl;
    public final LinearLayout msgSmallBtnLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView topRecyclerView;
    public final TextView tvCallName;
    public final TextView tvMsgInputBtRefer;
    public final TextView tvMsgInputTopLine;

    /**
     * The view arguments come in the same order as the field declarations, not in layout order.
     * localFieldCount is handed to ViewDataBinding unchanged.
     */
    public FragmentMessageInputBinding(Object component, View view, int localFieldCount,
            UiKitEmojiHintView emojiHintView, AudioRecordButton inputAudioButton,
            UiKitEmojiconGifEditText inputEditText, ImageView inputEmoji, Button inputSendButtonNew,
            ConstraintLayout layoutCallSchedule, RelativeLayout layoutEdit, StateLinearLayout layoutInputSend,
            ConstraintLayout layoutRoot, ConstraintLayout msgInputLayout,
            VisibleListenerFrameLayout msgInputTypePanelFl, LinearLayout msgSmallBtnLayout,
            RecyclerView recyclerView, RecyclerView topRecyclerView, TextView tvCallName,
            TextView tvMsgInputBtRefer, TextView tvMsgInputTopLine) {
        super(component, view, localFieldCount);
        this.emojiHintView = emojiHintView;
        this.inputAudioButton = inputAudioButton;
        this.inputEditText = inputEditText;
        this.inputEmoji = inputEmoji;
        this.inputSendButtonNew = inputSendButtonNew;
        this.layoutCallSchedule = layoutCallSchedule;
        this.layoutEdit = layoutEdit;
        this.layoutInputSend = layoutInputSend;
        this.layoutRoot = layoutRoot;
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
     * Binds a view that is already inflated, using the default component. The cast in the
     * two-argument overload assumes the view's layout is fragment_message_input.
     */
    public static FragmentMessageInputBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true, the new tree is added to viewGroup. With false, viewGroup only
     * supplies layout parameters for the root.
     */
    public static FragmentMessageInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageInputBinding bind(View view, Object component) {
        // Both one-component bind paths end here. The layout id tells ViewDataBinding which
        // binding to build for the view, and the cast relies on that id resolving to this type.
        return (FragmentMessageInputBinding) ViewDataBinding.bind(component, view, R.layout.fragment_message_input);
    }

    @Deprecated
    public static FragmentMessageInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent, Object component) {
        // The parent-taking inflate overloads all funnel into this call, with the layout id fixed.
        return (FragmentMessageInputBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_message_input, viewGroup, attachToParent, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and must be added to a container
     * by the caller.
     */
    public static FragmentMessageInputBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageInputBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Passing null and false means the root's layout attributes have no parent to produce
        // layout parameters until binding.getRoot() is added somewhere.
        return (FragmentMessageInputBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_message_input, null, false, component);
    }
}

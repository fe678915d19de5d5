/*
 * Builds the concrete message-input binding. The two-argument constructor asks
 * ViewDataBinding.mapBindings to walk the view tree and fill a 17-slot array. Index 0 holds the
 * root, and indices 1 to 16 hold the views registered in viewsWithIds. The array constructor then
 * casts each slot and passes it up. Since the layout declares no variables, the dirty-flag methods
 * only record whether a rebind was requested, and executeBindings never touches a view.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.core.uikit.emoji.view.UiKitEmojiHintView;
import com.obrovan.core.uikit.emoji.view.UiKitEmojiconGifEditText;
import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.ui.message.view.AudioRecordButton;
import com.daltavia.ui.message.view.VisibleListenerFrameLayout;

import me.daltavia.R;

public class FragmentMessageInputBindingImpl extends FragmentMessageInputBinding {
    /**
     * Null tells mapBindings there are no included layouts to bind separately.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // View ids mapped to their index in the bound views array
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true before the first
     * executeBindings. invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        // Indices must be unique, stay below the array size 17, and match the casts in the array
        // constructor. For example, emoji_hint_view is slot 1, which is read back as boundViews[1]
        // and cast to UiKitEmojiHintView.
        viewsWithIds.put(R.id.emoji_hint_view, 1);
        viewsWithIds.put(R.id.tv_msg_input_top_line, 2);
        viewsWithIds.put(R.id.msg_input_layout, 3);
        viewsWithIds.put(R.id.input_emoji, 4);
        viewsWithIds.put(R.id.layout_edit, 5);
        viewsWithIds.put(R.id.input_edit_text, 6);
        viewsWithIds.put(R.id.input_send_button_new, 7);
        viewsWithIds.put(R.id.tv_msg_input_bt_refer, 8);
        viewsWithIds.put(R.id.msg_small_btn_layout, 9);
        viewsWithIds.put(R.id.top_recycler_view, 10);
        viewsWithIds.put(R.id.msg_input_type_panel_fl, 11);
        viewsWithIds.put(R.id.input_audio_button, 12);
        viewsWithIds.put(R.id.recycler_view, 13);
        viewsWithIds.put(R.id.layout_call_schedule, 14);
        viewsWithIds.put(R.id.layout_input_send, 15);
        viewsWithIds.put(R.id.tv_call_name, 16);
    }

    public FragmentMessageInputBindingImpl(DataBindingComponent component, View view) {
        // 17 is one root slot plus the sixteen registered ids. An index of 17 or more would fall
        // past the end of the array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the instance lock, the same lock that invalidateAll and
        // executeBindings hold when writing them.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requestRebind schedules a rebind, so a
            // hasPendingBindings call in between already sees true.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, because there are no expressions to evaluate.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public FragmentMessageInputBindingImpl(DataBindingComponent component, View view, Object[] boundViews) {
        // layoutRoot is slot 0, the root. For example, input_audio_button is registered as 12, so
        // boundViews[12] becomes inputAudioButton. A view of another type at a slot throws
        // ClassCastException here.
        super(component, view, 0, (UiKitEmojiHintView) boundViews[1], (AudioRecordButton) boundViews[12],
                (UiKitEmojiconGifEditText) boundViews[6], (ImageView) boundViews[4], (Button) boundViews[7],
                (ConstraintLayout) boundViews[14], (RelativeLayout) boundViews[5],
                (StateLinearLayout) boundViews[15], (ConstraintLayout) boundViews[0],
                (ConstraintLayout) boundViews[3], (VisibleListenerFrameLayout) boundViews[11],
                (LinearLayout) boundViews[9], (RecyclerView) boundViews[13], (RecyclerView) boundViews[10],
                (TextView) boundViews[16], (TextView) boundViews[8], (TextView) boundViews[2]);
        // Clears the root's tag before setRootTag attaches this binding to the view.
        layoutRoot.setTag(null);
        setRootTag(view);
        // Called last so that every field is assigned before a rebind is scheduled.
        invalidateAll();
    }
}

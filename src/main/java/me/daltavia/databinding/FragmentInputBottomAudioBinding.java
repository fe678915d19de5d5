/*
 * Typed binding of the layout fragment_input_bottom_audio. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentInputBottomAudioBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

public abstract class FragmentInputBottomAudioBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the subclass found by id; it is public and final,
     * so callers read it directly.
     */
    public final com.daltavia.ui.message.view.AudioRecordButton inputAudioButton;

    /**
     * localFieldCount is the number of observable slots the base class tracks;
     * FragmentInputBottomAudioBindingImpl passes 0.
     */
    protected FragmentInputBottomAudioBinding(Object bindingComponent, View root, int localFieldCount,
            com.daltavia.ui.message.view.AudioRecordButton inputAudioButton) {
        super(bindingComponent, root, localFieldCount);
        this.inputAudioButton = inputAudioButton;
    }

    public static FragmentInputBottomAudioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout id chooses what is inflated, and through the root's layout tag, which
        // concrete binding the mapper builds and returns here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_bottom_audio, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInputBottomAudioBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root view comes back detached and the caller
        // must add it to a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentInputBottomAudioBinding bind(View view) {
        return (FragmentInputBottomAudioBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_input_bottom_audio);
    }
}

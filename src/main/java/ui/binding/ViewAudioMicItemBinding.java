/*
 * Binds R.layout.view_audio_mic_item, the speaking effect over an audio mic seat.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.obrovan.core.uikit.view.UiKitSVGAImageView;

import me.daltavia.R;

/**
 * The root is kept as a plain View with no cast, so any root class in the layout is accepted.
 */
public final class ViewAudioMicItemBinding implements ViewBinding {
    private final View root;
    public final UiKitSVGAImageView svgaImageView;

    /**
     * The one child is looked up here with no null check, so a layout without svga_image_view
     * leaves the field null.
     */
    private ViewAudioMicItemBinding(View root) {
        this.root = root;
        svgaImageView = root.findViewById(R.id.svga_image_view);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates detached and adds the view to parent only on request; passing true with a null
     * parent throws at addView.
     */
    public static ViewAudioMicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_audio_mic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewAudioMicItemBinding(root);
    }
}

/*
 * Typed binding of the layout view_love_video_bottom. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ViewMelveRenBottomBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract typed holder for the nineteen views of view_love_video_bottom.
 * ViewMelveRenBottomBindingImpl resolves them by id and passes them to the constructor, and
 * callers use the public final fields instead of looking views up.
 */
public abstract class ViewMelveRenBottomBinding extends ViewDataBinding {
    /**
     * Several fields, this one included, are typed as plain View, so code that needs a subclass
     * method on them has to cast.
     */
    public final android.view.View bottomLayoutNew;
    public final android.widget.ImageView ivCameraControl;
    public final android.widget.ImageView ivOtherCameraControl;
    public final android.view.View layoutBuyNew;
    public final android.view.View layoutCameraControl;
    public final android.view.View layoutOtherCameraControl;
    public final android.view.View layoutToVideo;
    public final android.view.View layoutbeauty;
    /**
     * Three fields are FrameLayout (this one, timeLayout and flayoutBeauty), so children can be
     * added to them directly as to any ViewGroup.
     */
    public final android.widget.FrameLayout liveLoveBottomChatLl;
    public final android.widget.TextView textNotice;
    public final android.widget.TextView textRoomNotice;
    public final android.widget.FrameLayout timeLayout;
    public final android.widget.TextView timeText;
    public final android.widget.TextView tvCameraControl;
    public final android.widget.TextView tvOtherCameraControl;
    /**
     * The last four fields come after the others in both the field list and the constructor,
     * matching slots 16 to 19 in the subclass. A new view must go into the fields, the constructor
     * and the slot map in the same position.
     */
    public final android.widget.ImageView imageGiftNew;
    public final android.widget.ImageView liveLoveBottomChatIv;
    public final android.view.View liveLoveBottomChatDot;
    public final android.widget.FrameLayout flayoutBeauty;

    /**
     * Takes the views in declaration order and stores each in its field. The compiler does not
     * catch a reordered argument when two neighbours share a type, such as textNotice and
     * textRoomNotice, so they would be silently swapped.
     */
    protected ViewMelveRenBottomBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View bottomLayoutNew,
            android.widget.ImageView ivCameraControl,
            android.widget.ImageView ivOtherCameraControl,
            android.view.View layoutBuyNew,
            android.view.View layoutCameraControl,
            android.view.View layoutOtherCameraControl,
            android.view.View layoutToVideo,
            android.view.View layoutbeauty,
            android.widget.FrameLayout liveLoveBottomChatLl,
            android.widget.TextView textNotice,
            android.widget.TextView textRoomNotice,
            android.widget.FrameLayout timeLayout,
            android.widget.TextView timeText,
            android.widget.TextView tvCameraControl,
            android.widget.TextView tvOtherCameraControl,
            android.widget.ImageView imageGiftNew,
            android.widget.ImageView liveLoveBottomChatIv,
            android.view.View liveLoveBottomChatDot,
            android.widget.FrameLayout flayoutBeauty) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLayoutNew = bottomLayoutNew;
        this.ivCameraControl = ivCameraControl;
        this.ivOtherCameraControl = ivOtherCameraControl;
        this.layoutBuyNew = layoutBuyNew;
        this.layoutCameraControl = layoutCameraControl;
        this.layoutOtherCameraControl = layoutOtherCameraControl;
        this.layoutToVideo = layoutToVideo;
        this.layoutbeauty = layoutbeauty;
        this.liveLoveBottomChatLl = liveLoveBottomChatLl;
        this.textNotice = textNotice;
        this.textRoomNotice = textRoomNotice;
        this.timeLayout = timeLayout;
        this.timeText = timeText;
        this.tvCameraControl = tvCameraControl;
        this.tvOtherCameraControl = tvOtherCameraControl;
        this.imageGiftNew = imageGiftNew;
        this.liveLoveBottomChatIv = liveLoveBottomChatIv;
        this.liveLoveBottomChatDot = liveLoveBottomChatDot;
        this.flayoutBeauty = flayoutBeauty;
    }

    /**
     * Inflates R.layout.view_love_video_bottom, whose name differs from the class name, and
     * attaches the result to root only when attachToRoot is true.
     */
    public static ViewMelveRenBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_love_video_bottom, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation: the root's layout_ attributes yield no layout parameters, so the
     * caller sets them when adding the view.
     */
    public static ViewMelveRenBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from view_love_video_bottom. The cast throws
     * ClassCastException if the binding returned belongs to another class.
     */
    public static ViewMelveRenBottomBinding bind(View view) {
        return (ViewMelveRenBottomBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_love_video_bottom);
    }
}

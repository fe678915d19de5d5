/*
 * Holds the single image view of the imge_avatar_item layout. It provides inflate and bind
 * factories that go through ViewDataBinding to the concrete binding class registered for that
 * layout.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public abstract class ImgeAvatarItemBinding extends ViewDataBinding {

    public final ImageView imageAvatar;

    /**
     * The subclass supplies the image view already cast.
     */
    public ImgeAvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAvatar = imageAvatar;
    }

    public static ImgeAvatarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImgeAvatarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot follows LayoutInflater: true adds the result under root, while false only
        // uses root for layout parameters.
        return (ImgeAvatarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.imge_avatar_item, root, attachToRoot, component);
    }

    public static ImgeAvatarItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImgeAvatarItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and not attached, so the caller places the returned root itself.
        return (ImgeAvatarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.imge_avatar_item, null, false, component);
    }

    public static ImgeAvatarItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImgeAvatarItemBinding bind(View view, Object component) {
        // view should be the root of an inflated imge_avatar_item layout.
        return (ImgeAvatarItemBinding) ViewDataBinding.bind(component, view, R.layout.imge_avatar_item);
    }
}

/*
 * Declares the views of the youyu recommended-user item layout as public final fields. It also
 * gives factories that either inflate that layout or bind an existing view tree to it. The
 * constructor only stores references that its subclass has already looked up and cast. Both
 * inflate and bind go through ViewDataBinding, which picks the concrete binding class registered
 * for the layout resource. The result is returned cast to this type. The overloads that are not
 * deprecated fill in DataBindingUtil's default component and pass the call to the deprecated ones.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;
import me.daltavia.R;


public abstract class HomeUserListItemYouyuRecommendBinding extends ViewDataBinding {

    public final ImageView imageInfoVip;

    public final ImageView imageSayHi;

    public final ImageView imgAvatar;

    public final RelativeLayout imgAvatarLiveStatus;
    /**
     * Wraps the album ViewStub. The real view and its nested binding exist only after the stub
     * inflates, and until then the proxy's getBinding returns null.
     */
    public final ViewStubProxy layoutAlbum;

    public final ConstraintLayout layoutAvatar;

    public final ConstraintLayout layoutItem;

    public final LinearLayout layoutName;

    public final LinearLayout layoutOnlineNew;

    public final LinearLayout layoutTitle;

    public final View layoutTopGradient;

    public final LiveVideoSvgView lottieLiveStatus;

    public final TextView textAge;

    public final LiveStatusTextView textLiveStatus;

    public final TextView textMonologue;

    public final TextView textName;

    public final ImageView tvHomeAuthIcon;

    public final TextView tvLabels;

    /**
     * _localFieldCount is the number of observable fields the runtime tracks, and the subclass
     * passes 0. Several arguments share a type, such as the ImageView and TextView ones. Because
     * of that, two values swapped in the subclass call would still compile but store the wrong
     * view in a field.
     */
    public HomeUserListItemYouyuRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageInfoVip, ImageView imageSayHi, ImageView imgAvatar, RelativeLayout imgAvatarLiveStatus, ViewStubProxy layoutAlbum, ConstraintLayout layoutAvatar, ConstraintLayout layoutItem, LinearLayout layoutName, LinearLayout layoutOnlineNew, LinearLayout layoutTitle, View layoutTopGradient, LiveVideoSvgView lottieLiveStatus, TextView textAge, LiveStatusTextView textLiveStatus, TextView textMonologue, TextView textName, ImageView tvHomeAuthIcon, TextView tvLabels) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageInfoVip = imageInfoVip;
        this.imageSayHi = imageSayHi;
        this.imgAvatar = imgAvatar;
        this.imgAvatarLiveStatus = imgAvatarLiveStatus;
        this.layoutAlbum = layoutAlbum;
        this.layoutAvatar = layoutAvatar;
        this.layoutItem = layoutItem;
        this.layoutName = layoutName;
        this.layoutOnlineNew = layoutOnlineNew;
        this.layoutTitle = layoutTitle;
        this.layoutTopGradient = layoutTopGradient;
        this.lottieLiveStatus = lottieLiveStatus;
        this.textAge = textAge;
        this.textLiveStatus = textLiveStatus;
        this.textMonologue = textMonologue;
        this.textName = textName;
        this.tvHomeAuthIcon = tvHomeAuthIcon;
        this.tvLabels = tvLabels;
    }

    public static HomeUserListItemYouyuRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeUserListItemYouyuRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot follows LayoutInflater: true adds the inflated root to root, while false
        // uses root only to build layout parameters.
        return (HomeUserListItemYouyuRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_youyu_recommend, root, attachToRoot, component);
    }

    public static HomeUserListItemYouyuRecommendBinding inflate(LayoutInflater inflater) {
        // Passes the call on with the default component to the overload below, which inflates with
        // no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeUserListItemYouyuRecommendBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and attachToRoot false, so the returned root is detached and was inflated
        // without parent layout parameters.
        return (HomeUserListItemYouyuRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_youyu_recommend, null, false, component);
    }

    public static HomeUserListItemYouyuRecommendBinding bind(View view) {
        // view should be the root of an inflated home_user_list_item_youyu_recommend layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeUserListItemYouyuRecommendBinding bind(View view, Object component) {
        // ViewDataBinding.bind chooses the binding class from the layout id, and the cast assumes
        // that class extends this one.
        return (HomeUserListItemYouyuRecommendBinding) ViewDataBinding.bind(component, view, R.layout.home_user_list_item_youyu_recommend);
    }
}

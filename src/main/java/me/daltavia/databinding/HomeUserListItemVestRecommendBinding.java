/*
 * Gives typed, final access to the views of the home_user_list_item_vest_recommend layout, so list
 * code can reach each view without repeated lookups. Callers get an instance in one of two ways:
 * by inflating the layout through an inflate overload, or by attaching to a view that is already
 * inflated through bind. The short overloads fill in the default binding component and then
 * delegate to the longer ones, which pass the layout to ViewDataBinding. The constructor only
 * stores what it is given, so HomeUserListItemVestRecommendBindingImpl decides which found view
 * lands in which field.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.ui.me.view.MemberOnlineStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

public abstract class HomeUserListItemVestRecommendBinding extends ViewDataBinding {

    public final Barrier barrierAvatarDetailBottom;

    public final ConstraintLayout clNameContainer;

    public final ImageView imageInfoVip;

    public final ImageView imageLiked;

    public final ImageView imageSayHi;

    public final ImageView imgAvatar;

    /**
     * Typed as a RelativeLayout container, not an ImageView, whatever its prefix suggests; code
     * that changes it must treat it as a layout.
     */
    public final RelativeLayout imgAvatarLiveStatus;

    public final ImageView ivCert;

    /**
     * Holds a ViewStubProxy rather than a real view, so the album section exists only after the
     * stub is inflated. Until then the proxy's getBinding is null, which is why executeBindings in
     * the subclass checks it first.
     */
    public final ViewStubProxy layoutAlbum;

    public final RelativeLayout layoutAvatar;

    public final RelativeLayout layoutAvatarBg;

    public final LinearLayout layoutDetail;

    public final StateLinearLayout layoutInfo;

    /**
     * Root of the inflated item; the subclass fills it from slot 0 of the mapped view array.
     */
    public final ConstraintLayout layoutItem;

    public final LinearLayout layoutLike;

    public final LinearLayout layoutOnlineNew;

    public final LiveVideoSvgView lottieLiveStatus;

    public final MemberOnlineStatusTextView onlineHint;

    public final Space space;

    public final Space space1;

    public final LiveStatusTextView textLiveStatus;

    public final TextView textMonologue;

    public final TextView textName;

    public final TextView textTag;

    /**
     * Declared as an ImageView even though the name starts with tv.
     */
    public final ImageView tvHomeAuthIcon;

    public final TextView tvLabels;
    /**
     * Passes the component, root view and local field count to ViewDataBinding, then copies each
     * view into the field of the same name. Many adjacent parameters share a type (several
     * ImageViews, TextViews and RelativeLayouts), so a reordered argument in the subclass's super
     * call would still compile but wire the wrong view.
     */
    public HomeUserListItemVestRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierAvatarDetailBottom, ConstraintLayout clNameContainer, ImageView imageInfoVip, ImageView imageLiked, ImageView imageSayHi, ImageView imgAvatar, RelativeLayout imgAvatarLiveStatus, ImageView ivCert, ViewStubProxy layoutAlbum, RelativeLayout layoutAvatar, RelativeLayout layoutAvatarBg, LinearLayout layoutDetail, StateLinearLayout layoutInfo, ConstraintLayout layoutItem, LinearLayout layoutLike, LinearLayout layoutOnlineNew, LiveVideoSvgView lottieLiveStatus, MemberOnlineStatusTextView onlineHint, Space space, Space space1, LiveStatusTextView textLiveStatus, TextView textMonologue, TextView textName, TextView textTag, ImageView tvHomeAuthIcon, TextView tvLabels) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierAvatarDetailBottom = barrierAvatarDetailBottom;
        this.clNameContainer = clNameContainer;
        this.imageInfoVip = imageInfoVip;
        this.imageLiked = imageLiked;
        this.imageSayHi = imageSayHi;
        this.imgAvatar = imgAvatar;
        this.imgAvatarLiveStatus = imgAvatarLiveStatus;
        this.ivCert = ivCert;
        this.layoutAlbum = layoutAlbum;
        this.layoutAvatar = layoutAvatar;
        this.layoutAvatarBg = layoutAvatarBg;
        this.layoutDetail = layoutDetail;
        this.layoutInfo = layoutInfo;
        this.layoutItem = layoutItem;
        this.layoutLike = layoutLike;
        this.layoutOnlineNew = layoutOnlineNew;
        this.lottieLiveStatus = lottieLiveStatus;
        this.onlineHint = onlineHint;
        this.space = space;
        this.space1 = space1;
        this.textLiveStatus = textLiveStatus;
        this.textMonologue = textMonologue;
        this.textName = textName;
        this.textTag = textTag;
        this.tvHomeAuthIcon = tvHomeAuthIcon;
        this.tvLabels = tvLabels;
    }

    /**
     * Usual entry point from a list adapter, using the default component. With attachToRoot true
     * the new view is added to root; with false, root only supplies layout parameters and the
     * caller adds the returned root itself.
     */
    public static HomeUserListItemVestRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attaching, so the root's layout_ attributes have no
     * parent to resolve against; the caller must place the returned root view.
     */
    public static HomeUserListItemVestRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the next method, where inflateInternal inflates the
     * vest layout with the given parent and component and the result is cast to this type.
     */
    @Deprecated
    public static HomeUserListItemVestRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HomeUserListItemVestRecommendBinding) inflateInternal(inflater, R.layout.home_user_list_item_vest_recommend, root, attachToRoot, component);
    }

    @Deprecated
    public static HomeUserListItemVestRecommendBinding inflate(LayoutInflater inflater, Object component) {
        return (HomeUserListItemVestRecommendBinding) inflateInternal(inflater, R.layout.home_user_list_item_vest_recommend, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one,
     * using the default component.
     */
    public static HomeUserListItemVestRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeUserListItemVestRecommendBinding bind(View view, Object component) {
        // Looks up or creates the binding for the view by the vest layout and casts it to this
        // type.
        return (HomeUserListItemVestRecommendBinding)bind(component, view, R.layout.home_user_list_item_vest_recommend);
    }
}

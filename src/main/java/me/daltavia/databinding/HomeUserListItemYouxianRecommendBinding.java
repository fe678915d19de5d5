/*
 * Gives typed, final access to the views of the home_user_list_item_youxian_recommend layout. An
 * instance comes either from inflating that layout through an inflate overload or from attaching
 * to an existing view through bind. The overloads without a component supply DataBindingUtil's
 * default and delegate to the deprecated forms, which pass the layout to ViewDataBinding. The
 * constructor only stores the views it receives; a subclass finds them, and nothing reassigns the
 * fields afterwards.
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

public abstract class HomeUserListItemYouxianRecommendBinding extends ViewDataBinding {

    public final Barrier barrierAvatarDetailBottom;

    public final ConstraintLayout clNameContainer;

    public final ImageView imageInfoVip;

    public final ImageView imageLiked;

    public final ImageView imageSayHi;

    public final ImageView imgAvatar;

    /**
     * Typed as a RelativeLayout container, not an ImageView, despite the img prefix.
     */
    public final RelativeLayout imgAvatarLiveStatus;

    public final ImageView ivCert;

    /**
     * A proxy around a ViewStub: the album section exists only after the stub is inflated, and the
     * proxy's getBinding is null until then, so any code that rebinds it must check for null
     * first.
     */
    public final ViewStubProxy layoutAlbum;

    public final RelativeLayout layoutAvatar;

    public final RelativeLayout layoutAvatarBg;

    public final LinearLayout layoutDetail;

    /**
     * A StateLinearLayout from the uikit library rather than a plain LinearLayout; code that
     * changes it may depend on that type.
     */
    public final StateLinearLayout layoutInfo;

    /**
     * Root of the inflated item layout.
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

    /**
     * A second name TextView, separate from textName; the two are distinct views.
     */
    public final TextView textName2;

    public final TextView textTag;

    /**
     * An ImageView, whatever the tv prefix suggests.
     */
    public final ImageView tvHomeAuthIcon;

    public final TextView tvLabels;
    /**
     * Passes the component, root view and local field count to ViewDataBinding, then stores each
     * view in its field. The parameter list is long and holds several ImageViews and TextViews
     * side by side, so any caller must keep this exact order: a swap still compiles but wires a
     * view to the wrong field.
     */
    public HomeUserListItemYouxianRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierAvatarDetailBottom, ConstraintLayout clNameContainer, ImageView imageInfoVip, ImageView imageLiked, ImageView imageSayHi, ImageView imgAvatar, RelativeLayout imgAvatarLiveStatus, ImageView ivCert, ViewStubProxy layoutAlbum, RelativeLayout layoutAvatar, RelativeLayout layoutAvatarBg, LinearLayout layoutDetail, StateLinearLayout layoutInfo, ConstraintLayout layoutItem, LinearLayout layoutLike, LinearLayout layoutOnlineNew, LiveVideoSvgView lottieLiveStatus, MemberOnlineStatusTextView onlineHint, Space space, Space space1, LiveStatusTextView textLiveStatus, TextView textMonologue, TextView textName, TextView textName2, TextView textTag, ImageView tvHomeAuthIcon, TextView tvLabels) {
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
        this.textName2 = textName2;
        this.textTag = textTag;
        this.tvHomeAuthIcon = tvHomeAuthIcon;
        this.tvLabels = tvLabels;
    }

    /**
     * Typical adapter entry point, using the default component. With attachToRoot true the new
     * view is added to root; with false, root only provides layout parameters and the caller adds
     * the view.
     */
    public static HomeUserListItemYouxianRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not resolved until the
     * caller attaches the returned view.
     */
    public static HomeUserListItemYouxianRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end here or in the next method, where inflateInternal inflates the
     * youxian layout with the given parent and component and the result is cast to this type.
     */
    @Deprecated
    public static HomeUserListItemYouxianRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HomeUserListItemYouxianRecommendBinding) inflateInternal(inflater, R.layout.home_user_list_item_youxian_recommend, root, attachToRoot, component);
    }

    @Deprecated
    public static HomeUserListItemYouxianRecommendBinding inflate(LayoutInflater inflater, Object component) {
        return (HomeUserListItemYouxianRecommendBinding) inflateInternal(inflater, R.layout.home_user_list_item_youxian_recommend, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating again, for example
     * when a list recycles an item; uses the default component.
     */
    public static HomeUserListItemYouxianRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for the view by the youxian layout and casts it to this
     * type.
     */
    @Deprecated
    public static HomeUserListItemYouxianRecommendBinding bind(View view, Object component) {
        return (HomeUserListItemYouxianRecommendBinding)bind(component, view, R.layout.home_user_list_item_youxian_recommend);
    }
}

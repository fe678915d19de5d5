/*
 * Holds typed references to the views of the home_user_list_item_recommend layout, so callers
 * reach them without looking views up by id. The static inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from
 * it. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * the component-taking form. All view fields are final and are set once by the constructor, which
 * the concrete subclass calls with views it has pulled from the inflated tree.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obrovan.core.uikit.view.UiKitWaveView;
import com.obrovan.core.uikit.view.avatar.UikitAvatarView;
import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.ui.me.view.MemberOnlineStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

/**
 * Abstract because the layout's concrete binding supplies executeBindings and the dirty-flag
 * handling. Callers hold this type, and inflate or bind return the concrete instance cast to it.
 */
public abstract class HomeUserListItemRecommendBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clNameContainer;

    @NonNull
    public final UiKitWaveView iconLiving;

    @NonNull
    public final ImageView imageInfoVip;

    @NonNull
    public final ImageView imageLiked;

    /**
     * Typed as LiveStatusTextView despite its name, so treat it as a text view, not an image.
     */
    @NonNull
    public final LiveStatusTextView imageSayHi;

    @NonNull
    public final ImageView imageVestSayHi;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final RelativeLayout imgAvatarLiveStatus;

    /**
     * A TextView, not an image view, even though its name starts with img.
     */
    @NonNull
    public final TextView imgAvatarOnlineStatus;

    @NonNull
    public final ImageView imgOnlineNew;

    @NonNull
    public final ImageView ivCert;

    /**
     * Wraps a ViewStub. The album views do not exist until the stub is inflated, and the proxy's
     * binding stays null until then, so check it before use.
     */
    @NonNull
    public final ViewStubProxy layoutAlbum;

    /**
     * A second stub proxy with the same lazy rule as layoutAlbum; each of the two is inflated on
     * its own.
     */
    @NonNull
    public final ViewStubProxy layoutAlbumNew;

    @NonNull
    public final RelativeLayout layoutAvatar;

    @NonNull
    public final RelativeLayout layoutAvatarBg;

    @NonNull
    public final LinearLayout layoutDetail;

    /**
     * The layout's root view; the concrete binding fills it from slot 0 of the mapped view array.
     */
    @NonNull
    public final ConstraintLayout layoutItem;

    @NonNull
    public final LinearLayout layoutLike;

    @NonNull
    public final LinearLayout layoutOnlineNew;

    @NonNull
    public final CardView layoutVestSayHi;

    @NonNull
    public final LiveVideoSvgView lottieLiveStatus;

    @NonNull
    public final MemberOnlineStatusTextView onlineHint;

    @NonNull
    public final Space space;

    @NonNull
    public final Space space1;

    @NonNull
    public final LiveStatusTextView textLiveStatus;

    @NonNull
    public final TextView textMonologue;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textTag;

    @NonNull
    public final TextView textVestSayHi;

    @NonNull
    public final TextView tvDivide;

    /**
     * An ImageView, although the name starts with tv.
     */
    @NonNull
    public final ImageView tvHomeAuthIcon;

    @NonNull
    public final TextView tvLabels;

    @NonNull
    public final UikitAvatarView uavWreath;

    @NonNull
    public final View viewVestSayHiCoverBg;

    /**
     * Argument order must match the order in which the concrete binding passes its casts. A
     * swapped pair of same-typed views, such as the two Space fields, would still compile but bind
     * the wrong views. _localFieldCount is the number of observed model fields handed to
     * ViewDataBinding.
     */
    public HomeUserListItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clNameContainer, UiKitWaveView iconLiving, ImageView imageInfoVip, ImageView imageLiked, LiveStatusTextView imageSayHi, ImageView imageVestSayHi, ImageView imgAvatar, RelativeLayout imgAvatarLiveStatus, TextView imgAvatarOnlineStatus, ImageView imgOnlineNew, ImageView ivCert, ViewStubProxy layoutAlbum, ViewStubProxy layoutAlbumNew, RelativeLayout layoutAvatar, RelativeLayout layoutAvatarBg, LinearLayout layoutDetail, ConstraintLayout layoutItem, LinearLayout layoutLike, LinearLayout layoutOnlineNew, CardView layoutVestSayHi, LiveVideoSvgView lottieLiveStatus, MemberOnlineStatusTextView onlineHint, Space space, Space space1, LiveStatusTextView textLiveStatus, TextView textMonologue, TextView textName, TextView textTag, TextView textVestSayHi, TextView tvDivide, ImageView tvHomeAuthIcon, TextView tvLabels, UikitAvatarView uavWreath, View viewVestSayHiCoverBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNameContainer = clNameContainer;
        this.iconLiving = iconLiving;
        this.imageInfoVip = imageInfoVip;
        this.imageLiked = imageLiked;
        this.imageSayHi = imageSayHi;
        this.imageVestSayHi = imageVestSayHi;
        this.imgAvatar = imgAvatar;
        this.imgAvatarLiveStatus = imgAvatarLiveStatus;
        this.imgAvatarOnlineStatus = imgAvatarOnlineStatus;
        this.imgOnlineNew = imgOnlineNew;
        this.ivCert = ivCert;
        this.layoutAlbum = layoutAlbum;
        this.layoutAlbumNew = layoutAlbumNew;
        this.layoutAvatar = layoutAvatar;
        this.layoutAvatarBg = layoutAvatarBg;
        this.layoutDetail = layoutDetail;
        this.layoutItem = layoutItem;
        this.layoutLike = layoutLike;
        this.layoutOnlineNew = layoutOnlineNew;
        this.layoutVestSayHi = layoutVestSayHi;
        this.lottieLiveStatus = lottieLiveStatus;
        this.onlineHint = onlineHint;
        this.space = space;
        this.space1 = space1;
        this.textLiveStatus = textLiveStatus;
        this.textMonologue = textMonologue;
        this.textName = textName;
        this.textTag = textTag;
        this.textVestSayHi = textVestSayHi;
        this.tvDivide = tvDivide;
        this.tvHomeAuthIcon = tvHomeAuthIcon;
        this.tvLabels = tvLabels;
        this.uavWreath = uavWreath;
        this.viewVestSayHiCoverBg = viewVestSayHiCoverBg;
    }

    /**
     * With no parent, LayoutInflater cannot resolve the root's layout width and height against a
     * container.
     */
    @NonNull
    public static HomeUserListItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * When attachToRoot is false, root only supplies layout params and the returned root is not
     * added to it. When it is true, the inflated view is added to root.
     */
    @NonNull
    public static HomeUserListItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }



    /**
     * Marked deprecated. Every inflate path ends here or in the next overload; both pass
     * R.layout.home_user_list_item_recommend to inflateInternal and cast the result to this type.
     */
    @NonNull
    @Deprecated
    public static HomeUserListItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeUserListItemRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_recommend, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static HomeUserListItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                           Object component) {
        return (HomeUserListItemRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_recommend, null, false, component);
    }


    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static HomeUserListItemRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Passes the layout id so ViewDataBinding.bind can pick the binding for it. The cast assumes
     * the view came from this layout.
     */
    @Deprecated
    public static HomeUserListItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeUserListItemRecommendBinding)bind(component, view, R.layout.home_user_list_item_recommend);
    }
}

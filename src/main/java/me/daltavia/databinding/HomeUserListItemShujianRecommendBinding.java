/*
 * Exposes the views of home_user_list_item_shujian_recommend as final typed fields and offers the
 * static inflate and bind entry points for that layout. Overloads that omit a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking form. That form hands the layout
 * id to ViewDataBinding and casts the result back to this type. Compared with the recommend item
 * binding, it has one album stub and no wave, wreath or vest say-hi views. Its imageSayHi is an
 * ImageView and its root is a StateConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.ui.me.view.MemberOnlineStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

/**
 * Callers work through this abstract type. The concrete binding behind it supplies the binding
 * pass and is what inflate and bind actually create.
 */
public abstract class HomeUserListItemShujianRecommendBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clNameContainer;

    @NonNull
    public final ImageView imageInfoVip;

    @NonNull
    public final ImageView imageLiked;

    /**
     * A plain ImageView here, so code that treats this field as a LiveStatusTextView in the other
     * item binding cannot be shared unchanged.
     */
    @NonNull
    public final ImageView imageSayHi;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final RelativeLayout imgAvatarLiveStatus;

    /**
     * A TextView despite the img prefix.
     */
    @NonNull
    public final TextView imgAvatarOnlineStatus;

    @NonNull
    public final ImageView imgOnlineNew;

    @NonNull
    public final ImageView ivCert;

    /**
     * The single album stub. Its views and nested binding are absent until the stub is inflated,
     * so getBinding on the proxy may return null.
     */
    @NonNull
    public final ViewStubProxy layoutAlbum;

    @NonNull
    public final RelativeLayout layoutAvatar;

    @NonNull
    public final RelativeLayout layoutAvatarBg;

    @NonNull
    public final LinearLayout layoutDetail;

    /**
     * The root view, typed StateConstraintLayout rather than a plain ConstraintLayout; the
     * concrete binding reads it from slot 0.
     */
    @NonNull
    public final StateConstraintLayout layoutItem;

    @NonNull
    public final LinearLayout layoutLike;

    @NonNull
    public final LinearLayout layoutOnlineNew;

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
    public final TextView tvDivide;

    /**
     * An ImageView despite the tv prefix.
     */
    @NonNull
    public final ImageView tvHomeAuthIcon;

    @NonNull
    public final TextView tvLabels;

    /**
     * Parameters arrive in the order the concrete binding writes its casts. Several share a type,
     * such as the two Space views and many TextViews, so a reordering would still compile but wire
     * the wrong view.
     */
    public HomeUserListItemShujianRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clNameContainer, ImageView imageInfoVip, ImageView imageLiked, ImageView imageSayHi, ImageView imgAvatar, RelativeLayout imgAvatarLiveStatus, TextView imgAvatarOnlineStatus, ImageView imgOnlineNew, ImageView ivCert, ViewStubProxy layoutAlbum, RelativeLayout layoutAvatar, RelativeLayout layoutAvatarBg, LinearLayout layoutDetail, StateConstraintLayout layoutItem, LinearLayout layoutLike, LinearLayout layoutOnlineNew, LiveVideoSvgView lottieLiveStatus, MemberOnlineStatusTextView onlineHint, Space space, Space space1, LiveStatusTextView textLiveStatus, TextView textMonologue, TextView textName, TextView textTag, TextView tvDivide, ImageView tvHomeAuthIcon, TextView tvLabels) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNameContainer = clNameContainer;
        this.imageInfoVip = imageInfoVip;
        this.imageLiked = imageLiked;
        this.imageSayHi = imageSayHi;
        this.imgAvatar = imgAvatar;
        this.imgAvatarLiveStatus = imgAvatarLiveStatus;
        this.imgAvatarOnlineStatus = imgAvatarOnlineStatus;
        this.imgOnlineNew = imgOnlineNew;
        this.ivCert = ivCert;
        this.layoutAlbum = layoutAlbum;
        this.layoutAvatar = layoutAvatar;
        this.layoutAvatarBg = layoutAvatarBg;
        this.layoutDetail = layoutDetail;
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
        this.tvDivide = tvDivide;
        this.tvHomeAuthIcon = tvHomeAuthIcon;
        this.tvLabels = tvLabels;
    }

    /**
     * Inflates with no parent and the default component, so the root view gets no parent-derived
     * layout params.
     */
    @NonNull
    public static HomeUserListItemShujianRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * attachToRoot true adds the inflated root to root; false uses root only for layout params.
     */
    @NonNull
    public static HomeUserListItemShujianRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }



    /**
     * Marked deprecated. This overload and the two-argument component overload are the only places
     * that name the layout id for inflation.
     */
    @NonNull
    @Deprecated
    public static HomeUserListItemShujianRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeUserListItemShujianRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_shujian_recommend, root, attachToRoot, component);
    }

    /**
     * Equivalent to the four-argument form with a null parent and no attachment.
     */
    @NonNull
    @Deprecated
    public static HomeUserListItemShujianRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                                  Object component) {
        return (HomeUserListItemShujianRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_shujian_recommend, null, false, component);
    }


    /**
     * For a view already inflated from this layout, using the default component.
     */
    public static HomeUserListItemShujianRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The cast holds only when the layout id resolves to this binding type, so pass views from
     * this layout.
     */
    @Deprecated
    public static HomeUserListItemShujianRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeUserListItemShujianRecommendBinding)bind(component, view, R.layout.home_user_list_item_shujian_recommend);
    }
}

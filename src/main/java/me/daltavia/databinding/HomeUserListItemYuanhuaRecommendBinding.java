/*
 * Declares the views of the yuanhua recommended-user item layout as public final fields and
 * provides inflate and bind factories for that layout. A subclass looks each view up by id, casts
 * it and passes it to the constructor, which stores it unchanged. The factories hand the layout
 * resource to ViewDataBinding, which creates the binding class registered for it and returns it
 * cast to this type. The plain overloads add DataBindingUtil's default component and pass the call
 * to the deprecated ones, which take the component as Object. After construction the fields never
 * change, so callers can hold them for the life of the binding.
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


public abstract class HomeUserListItemYuanhuaRecommendBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout helper view, stored like the other views so callers can reach it.
     */
    public final Barrier barrierAvatarDetailBottom;

    public final ConstraintLayout clNameContainer;

    public final ImageView imageInfoVip;

    public final ImageView imageLiked;

    public final ImageView imageSayHi;

    public final ImageView imgAvatar;

    public final RelativeLayout imgAvatarLiveStatus;

    public final ImageView ivCert;
    /**
     * Holds the album ViewStub, and its getBinding stays null until the stub is inflated.
     */
    public final ViewStubProxy layoutAlbum;

    public final RelativeLayout layoutAvatar;

    public final RelativeLayout layoutAvatarBg;

    public final LinearLayout layoutDetail;

    /**
     * Typed as the uikit StateLinearLayout, so the subclass must find a view of that class at this
     * id or the cast fails.
     */
    public final StateLinearLayout layoutInfo;

    public final ConstraintLayout layoutItem;

    public final LinearLayout layoutLike;

    public final LinearLayout layoutOnlineNew;

    public final LiveVideoSvgView lottieLiveStatus;

    /**
     * Typed as MemberOnlineStatusTextView, and the same cast requirement applies as for
     * layoutInfo.
     */
    public final MemberOnlineStatusTextView onlineHint;

    public final Space space;

    public final Space space1;

    public final LiveStatusTextView textLiveStatus;

    public final TextView textMonologue;

    public final TextView textName;

    public final TextView textTag;

    public final ImageView tvHomeAuthIcon;

    public final TextView tvLabels;

    /**
     * Takes 26 views in a fixed order after _localFieldCount, which the subclass sets to 0. Many
     * parameters share a type: space and space1 are both Space, and several are ImageView or
     * TextView. Two values swapped in the subclass call would therefore compile but store the
     * wrong view in a field.
     */
    public HomeUserListItemYuanhuaRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierAvatarDetailBottom, ConstraintLayout clNameContainer, ImageView imageInfoVip, ImageView imageLiked, ImageView imageSayHi, ImageView imgAvatar, RelativeLayout imgAvatarLiveStatus, ImageView ivCert, ViewStubProxy layoutAlbum, RelativeLayout layoutAvatar, RelativeLayout layoutAvatarBg, LinearLayout layoutDetail, StateLinearLayout layoutInfo, ConstraintLayout layoutItem, LinearLayout layoutLike, LinearLayout layoutOnlineNew, LiveVideoSvgView lottieLiveStatus, MemberOnlineStatusTextView onlineHint, Space space, Space space1, LiveStatusTextView textLiveStatus, TextView textMonologue, TextView textName, TextView textTag, ImageView tvHomeAuthIcon, TextView tvLabels) {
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

    public static HomeUserListItemYuanhuaRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeUserListItemYuanhuaRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot follows LayoutInflater: true adds the new view tree under root, while false
        // only borrows root's layout parameters.
        return (HomeUserListItemYuanhuaRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_yuanhua_recommend, root, attachToRoot, component);
    }

    public static HomeUserListItemYuanhuaRecommendBinding inflate(LayoutInflater inflater) {
        // Passes the call on with the default component to the parent-less overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeUserListItemYuanhuaRecommendBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // container itself.
        return (HomeUserListItemYuanhuaRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_yuanhua_recommend, null, false, component);
    }

    public static HomeUserListItemYuanhuaRecommendBinding bind(View view) {
        // view is expected to be the root of an inflated home_user_list_item_yuanhua_recommend
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeUserListItemYuanhuaRecommendBinding bind(View view, Object component) {
        // The binding class comes from the layout id, and the cast assumes it extends this one.
        return (HomeUserListItemYuanhuaRecommendBinding) ViewDataBinding.bind(component, view, R.layout.home_user_list_item_yuanhua_recommend);
    }
}

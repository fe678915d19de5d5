/*
 * Gives typed, final access to the views of the home_user_list_item_xianban_recommend layout, so
 * item code can reach each view directly. An instance comes either from inflating that layout
 * through an inflate overload or from attaching to a view that is already inflated through bind.
 * The overloads without a component supply the default one and delegate to the deprecated ones,
 * which pass the layout to ViewDataBinding. The constructor only stores the views passed in;
 * HomeUserListItemXianbanRecommendBindingImpl finds them and chooses the order.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.ui.me.view.MemberOnlineStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

public abstract class HomeUserListItemXianbanRecommendBinding extends ViewDataBinding {

    public final ConstraintLayout clNameContainer;

    public final ImageView imageInfoVip;

    public final ImageView imageLiked;

    public final ImageView imgAvatar;

    public final RelativeLayout imgAvatarLiveStatus;

    /**
     * A TextView despite its img prefix, so text and not an image is set on it.
     */
    public final TextView imgAvatarOnlineStatus;

    public final ImageView imgOnlineNew;

    public final ImageView ivCert;

    /**
     * Holds a proxy around a ViewStub, so the album section is created only on inflation, and the
     * proxy's getBinding stays null until then. The subclass's executeBindings relies on that null
     * check.
     */
    public final ViewStubProxy layoutAlbum;

    public final RelativeLayout layoutAvatar;

    public final RelativeLayout layoutAvatarBg;

    public final LinearLayout layoutDetail;

    /**
     * Root of the item layout, filled from slot 0 of the mapped views.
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
     * A TextView, where the vest item uses an ImageView for its say-hi view.
     */
    public final TextView textSayHi;

    public final TextView textTag;

    public final TextView tvDivide;

    /**
     * Declared as an ImageView despite the tv prefix.
     */
    public final ImageView tvHomeAuthIcon;

    public final TextView tvLabels;
    /**
     * Forwards the component, root view and local field count to ViewDataBinding, then stores each
     * view in its field. The parameter order must match the subclass's super call exactly: several
     * neighbouring parameters are TextViews or ImageViews, so a swapped argument would compile and
     * still bind the wrong view.
     */
    public HomeUserListItemXianbanRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clNameContainer, ImageView imageInfoVip, ImageView imageLiked, ImageView imgAvatar, RelativeLayout imgAvatarLiveStatus, TextView imgAvatarOnlineStatus, ImageView imgOnlineNew, ImageView ivCert, ViewStubProxy layoutAlbum, RelativeLayout layoutAvatar, RelativeLayout layoutAvatarBg, LinearLayout layoutDetail, ConstraintLayout layoutItem, LinearLayout layoutLike, LinearLayout layoutOnlineNew, LiveVideoSvgView lottieLiveStatus, MemberOnlineStatusTextView onlineHint, Space space, Space space1, LiveStatusTextView textLiveStatus, TextView textMonologue, TextView textName, TextView textSayHi, TextView textTag, TextView tvDivide, ImageView tvHomeAuthIcon, TextView tvLabels) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNameContainer = clNameContainer;
        this.imageInfoVip = imageInfoVip;
        this.imageLiked = imageLiked;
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
        this.textSayHi = textSayHi;
        this.textTag = textTag;
        this.tvDivide = tvDivide;
        this.tvHomeAuthIcon = tvHomeAuthIcon;
        this.tvLabels = tvLabels;
    }

    /**
     * Main entry point for list adapters, using the default component. With attachToRoot false,
     * root only supplies layout parameters and the caller adds the view; with true the inflated
     * view is added to root at once.
     */
    public static HomeUserListItemXianbanRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
     * until the caller attaches the view.
     */
    public static HomeUserListItemXianbanRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end here or in the next method, where inflateInternal inflates the
     * xianban layout with the given parent and component and the result is cast to this type.
     */
    @Deprecated
    public static HomeUserListItemXianbanRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HomeUserListItemXianbanRecommendBinding) inflateInternal(inflater, R.layout.home_user_list_item_xianban_recommend, root, attachToRoot, component);
    }

    @Deprecated
    public static HomeUserListItemXianbanRecommendBinding inflate(LayoutInflater inflater, Object component) {
        return (HomeUserListItemXianbanRecommendBinding) inflateInternal(inflater, R.layout.home_user_list_item_xianban_recommend, null, false, component);
    }

    /**
     * Reuses a view already inflated from this layout, such as one being recycled, rather than
     * inflating again; uses the default component.
     */
    public static HomeUserListItemXianbanRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for the view by the xianban layout and casts the result to
     * this type.
     */
    @Deprecated
    public static HomeUserListItemXianbanRecommendBinding bind(View view, Object component) {
        return (HomeUserListItemXianbanRecommendBinding)bind(component, view, R.layout.home_user_list_item_xianban_recommend);
    }
}

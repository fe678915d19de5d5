/*
 * Gives typed, direct access to the views of the member detail layout, so callers do not have to
 * look each one up again. There are two ways in: inflate builds the layout and hands its root to
 * bind, or a caller passes an already-inflated root straight to bind. bind finds every required
 * child by ID in a fixed order and calls the constructor only when all of them are present. The
 * constructor just stores each reference, and since every field is final, the binding never
 * changes after that. If the layout lacks any listed ID, bind throws rather than return a partly
 * filled binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obrovan.core.uikit.view.UiKitTabLayout;
import com.obrovan.core.uikit.view.avatar.UikitAvatarView;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.base.view.CustomSVGAImageView;
import com.daltavia.ui.gift.widget.GiftSendAndEffectView;
import com.daltavia.ui.member_detail.view.DoubleButtonView;
import com.daltavia.ui.member_detail.view.MemberDetailBaseInfoView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this concrete layout type.
 */
public final class MemberDetailBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;

    public final ImageView backImage;

    public final DoubleButtonView doubleButton;

    public final Loading loading;

    public final CoordinatorLayout coordinatorLayout;

    public final FrameLayout frameLayout;

    public final GiftSendAndEffectView giftEffectView;

    public final CustomSVGAImageView topSvga;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final RelativeLayout contentLayout;

    public final RelativeLayout bottomLayout;

    public final LinearLayout actionLayout;

    public final RelativeLayout giftLayout;

    public final CustomSVGAImageView giftSvga;

    public final TextView titleText;

    public final CustomSVGAImageView effectSvga;

    /**
     * Not found by ID: bind fills this by casting the root view itself, so it is always the same
     * object as root.
     */
    public final RelativeLayout overlayLayout;

    public final ImageView avatarImage;

    public final View divider;

    public final MemberDetailBaseInfoView baseInfoView;

    public final CustomSVGAImageView badgeSvga;

    public final RelativeLayout headerLayout;

    public final RelativeLayout tabContainer;

    public final UiKitTabLayout tabLayout;

    public final TextView nameText;

    public final LinearLayout bottomBar;

    public final Toolbar toolbar;

    public final TextView subtitleText;

    public final StateTextView stateText;

    public final UikitAvatarView avatarView;

    public final ViewPager viewPager;

    public final ViewPager giftPager;

    public final View footerView;

    /**
     * Root of the inflated tree. bind stores the same object here and in overlayLayout.
     */
    public final RelativeLayout root;

    // Views of the profile page that MemberDetailFragment also uses; found by bind when present.
    public ImageView backgroundImage;
    public View backgroundMask;
    public ImageView blurAvatarImage;
    public RelativeLayout bottomContainer;
    public View console;
    public ImageView decorImage;
    public ImageView imageNavRight;
    public CustomSVGAImageView loopSvgaEffect;
    public FrameLayout photoContainer;
    public CustomSVGAImageView svgaEffect;
    public View themeBackground;
    public View titleBarBackground;
    public TextView titleBarTitle;

    /**
     * Only assigns and performs no checks. A caller that uses it directly rather than through bind
     * must supply non-null views itself, or fields may be null.
     */
    public MemberDetailBinding(RelativeLayout root, AppBarLayout appBarLayout, ImageView backImage,
            DoubleButtonView doubleButton, Loading loading, CoordinatorLayout coordinatorLayout,
            FrameLayout frameLayout, GiftSendAndEffectView giftEffectView,
            CustomSVGAImageView topSvga, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, ImageView fourthImage, ImageView fifthImage,
            RelativeLayout contentLayout, RelativeLayout bottomLayout, LinearLayout actionLayout,
            RelativeLayout giftLayout, CustomSVGAImageView giftSvga, TextView titleText,
            CustomSVGAImageView effectSvga, RelativeLayout overlayLayout, ImageView avatarImage,
            View divider, MemberDetailBaseInfoView baseInfoView, CustomSVGAImageView badgeSvga,
            RelativeLayout headerLayout, RelativeLayout tabContainer, UiKitTabLayout tabLayout,
            TextView nameText, LinearLayout bottomBar, Toolbar toolbar, TextView subtitleText,
            StateTextView stateText, UikitAvatarView avatarView, ViewPager viewPager,
            ViewPager giftPager, View footerView) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.backImage = backImage;
        this.doubleButton = doubleButton;
        this.loading = loading;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.giftEffectView = giftEffectView;
        this.topSvga = topSvga;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.giftLayout = giftLayout;
        this.giftSvga = giftSvga;
        this.titleText = titleText;
        this.effectSvga = effectSvga;
        this.overlayLayout = overlayLayout;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.baseInfoView = baseInfoView;
        this.badgeSvga = badgeSvga;
        this.headerLayout = headerLayout;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.nameText = nameText;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.stateText = stateText;
        this.avatarView = avatarView;
        this.viewPager = viewPager;
        this.giftPager = giftPager;
        this.footerView = footerView;
    }

    /**
     * Returns the root stored at construction, typed as RelativeLayout so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.skl and binds it. Passing parent with attachToRoot false lets the inflater
     * build the root's layout params from parent without adding the root. parent may be null only
     * when attachToParent is false, because addView is called on it otherwise.
     */
    public static MemberDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.skl, parent, false);
        if (attachToParent) {
            // Attaching manually keeps the inflated root as the value handed to bind. Inflating
            // with attachToRoot true would return the parent instead.
            parent.addView(root);
        }
        // A layout missing a required view fails here with the same exception a direct bind call
        // would give.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, because it is cast for overlayLayout and again for the
     * constructor; any other root class raises ClassCastException. Each lookup's result type is
     * inferred from its local variable, so a view found under the right ID but of a different
     * class fails at the assignment rather than yielding null.
     */
    public static MemberDetailBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // Views after the first missing one are never searched, so the error reports only one ID
        // even if several are absent.
        missingId: {
            id = R.id.sar;
            // findChildViewById searches the descendants of rootView but not rootView itself, so a
            // view sitting at the root cannot be found this way.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.sci;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.skb;
            DoubleButtonView doubleButton = ViewBindings.findChildViewById(rootView, id);
            if (doubleButton == null) {
                break missingId;
            }

            id = R.id.sry;
            Loading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.sso;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.y;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.B1;
            GiftSendAndEffectView giftEffectView = ViewBindings.findChildViewById(rootView, id);
            if (giftEffectView == null) {
                break missingId;
            }

            // The first of four CustomSVGAImageView lookups, each under its own ID. Every one is
            // required, so removing any of them from the layout makes bind fail at that ID.
            id = R.id.V2;
            CustomSVGAImageView topSvga = ViewBindings.findChildViewById(rootView, id);
            if (topSvga == null) {
                break missingId;
            }

            id = R.id.Q4;
            // The five ImageView lookups from here on are independent. A layout that keeps four of
            // them still fails at the one that is absent.
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.a6;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.Fa;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.Ma;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.xg;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.Li;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.Oi;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.hm;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.gr;
            RelativeLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftLayout == null) {
                break missingId;
            }

            id = R.id.kr;
            CustomSVGAImageView giftSvga = ViewBindings.findChildViewById(rootView, id);
            if (giftSvga == null) {
                break missingId;
            }

            id = R.id.mr;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.dv;
            CustomSVGAImageView effectSvga = ViewBindings.findChildViewById(rootView, id);
            if (effectSvga == null) {
                break missingId;
            }

            // Taken by casting rather than by lookup, because findChildViewById skips rootView.
            // This step does not assign id, so a later failure still reports a child's ID.
            RelativeLayout overlayLayout = (RelativeLayout) rootView;

            id = R.id.Vw;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.Ww;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.Jz;
            MemberDetailBaseInfoView baseInfoView = ViewBindings.findChildViewById(rootView, id);
            if (baseInfoView == null) {
                break missingId;
            }

            id = R.id.DA;
            CustomSVGAImageView badgeSvga = ViewBindings.findChildViewById(rootView, id);
            if (badgeSvga == null) {
                break missingId;
            }

            id = R.id.xF;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.pG;
            RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.yM;
            UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.PR;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Here the view with R.id.qS must be a LinearLayout. Other bindings look up the same
            // ID as a different view class, which works because each lookup stays inside its own
            // layout's tree.
            id = R.id.qS;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.HS;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.XZ;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.J40;
            StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.m90;
            UikitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.Gb0;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Same class as the previous lookup but a separate ID, so a layout holding only one
            // pager still fails at this step.
            id = R.id.Hb0;
            ViewPager giftPager = ViewBindings.findChildViewById(rootView, id);
            if (giftPager == null) {
                break missingId;
            }

            id = R.id.zc0;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Reached only when every lookup found a view, so every argument is non-null. The root
            // is cast once more for the first parameter and is also passed as overlayLayout.
            MemberDetailBinding binding = new MemberDetailBinding((RelativeLayout) rootView, appBarLayout, backImage,
                    doubleButton, loading, coordinatorLayout, frameLayout, giftEffectView, topSvga,
                    firstImage, secondImage, thirdImage, fourthImage, fifthImage, contentLayout,
                    bottomLayout, actionLayout, giftLayout, giftSvga, titleText, effectSvga,
                    overlayLayout, avatarImage, divider, baseInfoView, badgeSvga, headerLayout,
                    tabContainer, tabLayout, nameText, bottomBar, toolbar, subtitleText, stateText,
                    avatarView, viewPager, giftPager, footerView);
            binding.backgroundImage = rootView.findViewById(R.id.md_background_image);
            binding.backgroundMask = rootView.findViewById(R.id.md_background_mask);
            binding.blurAvatarImage = rootView.findViewById(R.id.md_blur_avatar_image);
            binding.bottomContainer = rootView.findViewById(R.id.md_bottom_container);
            binding.console = rootView.findViewById(R.id.md_console);
            binding.decorImage = rootView.findViewById(R.id.md_decor_image);
            binding.imageNavRight = rootView.findViewById(R.id.md_image_nav_right);
            binding.loopSvgaEffect = rootView.findViewById(R.id.md_loop_svga_effect);
            binding.photoContainer = rootView.findViewById(R.id.md_photo_container);
            binding.svgaEffect = rootView.findViewById(R.id.md_svga_effect);
            binding.themeBackground = rootView.findViewById(R.id.md_theme_background);
            binding.titleBarBackground = rootView.findViewById(R.id.md_title_bar_background);
            binding.titleBarTitle = rootView.findViewById(R.id.md_title_bar_title);
            return binding;
        }
        // Converts the numeric ID into its resource name, in the package:type/entry form, so the
        // message identifies the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // This NullPointerException is the only way bind signals a missing view. Code that must
        // tolerate an incomplete layout has to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed, final references to the root and all required children of the R.layout.o2 view
 * tree, so callers never repeat per-view lookups. inflate builds the tree and hands its root to
 * bind. bind passes thirty-six child IDs, one at a time in a fixed order, to ViewBindings.findChildViewById and stops
 * at the first null result. The constructor runs only after every result is non-null, so every
 * field of an instance is set. The root is exposed through getRoot, which overrides ViewBinding, and is
 * also stored as containerLayout, so both fields hold the same RelativeLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberDetailBinding2 implements ViewBinding {
  /**
   * Same object as containerLayout, because bind casts the root view once and passes it for both
   * constructor parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final MemberDetailBaseInfoView baseInfoView;

  @NonNull
  public final DoubleButtonView doubleButtonView;

  @NonNull
  public final Loading emptyView;

  @NonNull
  public final UikitAvatarView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final View divider;

  @NonNull
  public final UiKitTabLayout tabLayout;

  /**
   * Bound from R.id.Hb0, which bind checks after R.id.Gb0 for viewPager, so the two pagers are
   * separate children and must not be swapped.
   */
  @NonNull
  public final ViewPager viewPager2;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GiftSendAndEffectView giftEffectView;

  @NonNull
  public final CustomSVGAImageView svgaBadge;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  @NonNull
  public final ImageView iconImage5;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CustomSVGAImageView svgaCard;

  @NonNull
  public final CustomSVGAImageView svgaEffect;

  @NonNull
  public final CustomSVGAImageView svgaImageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Not bound by child ID; it is the root cast to RelativeLayout, so it is always the same
   * reference as rootView.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View footerView;

  @NonNull
  public final RelativeLayout sideLayout;

  @NonNull
  public final RelativeLayout tabHostLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ViewPager viewPager;

  public MemberDetailBinding2(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView topImage, @NonNull DoubleButtonView doubleButtonView,
      @NonNull Loading emptyView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout frameLayout, @NonNull GiftSendAndEffectView giftEffectView,
      @NonNull CustomSVGAImageView svgaImageView, @NonNull ImageView iconImage1,
      @NonNull ImageView iconImage2, @NonNull ImageView iconImage3, @NonNull ImageView iconImage4,
      @NonNull ImageView iconImage5, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout tabHostLayout, @NonNull CustomSVGAImageView svgaEffect,
      @NonNull TextView titleText, @NonNull CustomSVGAImageView svgaBadge,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView closeImage,
      @NonNull View divider, @NonNull MemberDetailBaseInfoView baseInfoView,
      @NonNull CustomSVGAImageView svgaCard, @NonNull RelativeLayout sideLayout,
      @NonNull RelativeLayout bottomBarLayout, @NonNull UiKitTabLayout tabLayout,
      @NonNull TextView subtitleText, @NonNull LinearLayout actionLayout,
      @NonNull Toolbar toolbar, @NonNull TextView nameText, @NonNull StateTextView stateText,
      @NonNull UikitAvatarView avatarView, @NonNull ViewPager viewPager,
      @NonNull ViewPager viewPager2, @NonNull View footerView) {
    // Assignments follow the field order, not the parameter order, so check each name pair rather
    // than the position when editing.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.baseInfoView = baseInfoView;
    this.doubleButtonView = doubleButtonView;
    this.emptyView = emptyView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.stateText = stateText;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.giftEffectView = giftEffectView;
    this.svgaBadge = svgaBadge;
    this.closeImage = closeImage;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.headerLayout = headerLayout;
    this.svgaCard = svgaCard;
    this.svgaEffect = svgaEffect;
    this.svgaImageView = svgaImageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
    this.sideLayout = sideLayout;
    this.tabHostLayout = tabHostLayout;
    this.topImage = topImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given at construction, which is the same instance as containerLayout.
    return rootView;
  }

  @NonNull
  public static MemberDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, and makes it return the new root rather than parent. The addView below then
    // does the attaching.
    View root = inflater.inflate(R.layout.o2, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks any required ID fails here rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static MemberDetailBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labelled block and skips the return, landing on the
    // throw below. id is reassigned before every lookup, so after a break it still holds the ID
    // that came back null. For example, a null for R.id.Q4 leaves id at R.id.Q4 and skips the
    // twenty-seven lookups after it.
    missingId: {
      id = R.id.sar;
      // The cast runs before the null check, and casting null is allowed, so a missing child still
      // reaches the check. A child of the wrong type throws ClassCastException instead, without
      // the missing-ID message.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.sci;
      ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.skb;
      DoubleButtonView doubleButtonView = (DoubleButtonView) ViewBindings.findChildViewById(rootView, id);
      if (doubleButtonView == null) {
        break missingId;
      }

      id = R.id.sry;
      Loading emptyView = (Loading) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.sso;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.y;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.B1;
      GiftSendAndEffectView giftEffectView = (GiftSendAndEffectView) ViewBindings.findChildViewById(rootView, id);
      if (giftEffectView == null) {
        break missingId;
      }

      id = R.id.V2;
      CustomSVGAImageView svgaImageView = (CustomSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.Q4;
      ImageView iconImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.a6;
      ImageView iconImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.Fa;
      ImageView iconImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.Ma;
      ImageView iconImage4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.xg;
      ImageView iconImage5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage5 == null) {
        break missingId;
      }

      id = R.id.Li;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.Oi;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hm;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.gr;
      RelativeLayout tabHostLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabHostLayout == null) {
        break missingId;
      }

      id = R.id.kr;
      CustomSVGAImageView svgaEffect = (CustomSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      id = R.id.mr;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dv;
      CustomSVGAImageView svgaBadge = (CustomSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaBadge == null) {
        break missingId;
      }

      // The root is cast rather than passed to the lookup. A root that is not a RelativeLayout
      // throws ClassCastException here, after the first twenty checks have passed and before the
      // remaining sixteen are tried.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.Vw;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.Ww;
      // Kept as a plain View, so no cast can fail for this child; footerView is handled the same
      // way.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Jz;
      MemberDetailBaseInfoView baseInfoView = (MemberDetailBaseInfoView) ViewBindings.findChildViewById(rootView, id);
      if (baseInfoView == null) {
        break missingId;
      }

      id = R.id.DA;
      CustomSVGAImageView svgaCard = (CustomSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaCard == null) {
        break missingId;
      }

      id = R.id.xF;
      RelativeLayout sideLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.pG;
      RelativeLayout bottomBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.yM;
      UiKitTabLayout tabLayout = (UiKitTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.PR;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.qS;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.HS;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.XZ;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.J40;
      StateTextView stateText = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.m90;
      UikitAvatarView avatarView = (UikitAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.Gb0;
      // The two ViewPager lookups differ only in ID and must keep their pairing: Gb0 goes to
      // viewPager and Hb0 to viewPager2.
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.Hb0;
      ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.zc0;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when all thirty-six results were non-null. containerLayout appears twice,
      // first as rootView and again in the containerLayout position.
      return new MemberDetailBinding2(containerLayout, appBarLayout, topImage, doubleButtonView,
          emptyView, coordinatorLayout, frameLayout, giftEffectView, svgaImageView, iconImage1,
          iconImage2, iconImage3, iconImage4, iconImage5, headerLayout, contentLayout, bottomLayout,
          tabHostLayout, svgaEffect, titleText, svgaBadge, containerLayout, closeImage, divider,
          baseInfoView, svgaCard, sideLayout, bottomBarLayout, tabLayout, subtitleText,
          actionLayout, toolbar, nameText, stateText, avatarView, viewPager, viewPager2,
          footerView);
    }
    // The label missingId and this local variable share a name legally, because labels and
    // variables are separate namespaces in Java. getResourceName turns the numeric ID left in id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces to callers as NullPointerException, carrying
    // the name of the first ID that failed, not all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

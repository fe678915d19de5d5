/*
 * Builds the concrete binding from an inflated view tree and tracks whether a rebind is pending.
 * mapBindings walks the tree once into a 29-slot array, with the root in slot 0 and slots 1 to 28
 * assigned by sViewsWithIds. The second constructor then casts those slots into the superclass
 * fields. The layout binds no variables, so executeBindings only resets mDirtyFlags and runs the
 * album stub's nested binding once that stub has been inflated. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import me.daltavia.R;

public class HomeUserListItemSihuaRecommendBindingImpl extends HomeUserListItemSihuaRecommendBinding  {

  /**
   * Null because this layout has no included layouts with bindings of their own.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slot table for mapBindings, and each index must match the one the constructor casts. For
   * example, R.id.text_say_hi is put at 28, and bindings[28] becomes textSayHi.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_avatar, 1);
    sViewsWithIds.put(R.id.layout_avatar_bg, 2);
    sViewsWithIds.put(R.id.img_avatar, 3);
    sViewsWithIds.put(R.id.img_avatar_online_status, 4);
    sViewsWithIds.put(R.id.iv_cert, 5);
    sViewsWithIds.put(R.id.layout_detail, 6);
    sViewsWithIds.put(R.id.cl_name_container, 7);
    sViewsWithIds.put(R.id.text_name, 8);
    sViewsWithIds.put(R.id.space1, 9);
    sViewsWithIds.put(R.id.layout_online_new, 10);
    sViewsWithIds.put(R.id.img_online_new, 11);
    sViewsWithIds.put(R.id.online_hint, 12);
    sViewsWithIds.put(R.id.image_info_vip, 13);
    sViewsWithIds.put(R.id.tv_home_auth_icon, 14);
    sViewsWithIds.put(R.id.space, 15);
    sViewsWithIds.put(R.id.img_avatar_live_status, 16);
    sViewsWithIds.put(R.id.lottie_live_status, 17);
    sViewsWithIds.put(R.id.text_live_status, 18);
    sViewsWithIds.put(R.id.tv_labels, 19);
    sViewsWithIds.put(R.id.text_tag, 20);
    sViewsWithIds.put(R.id.layout_like, 21);
    sViewsWithIds.put(R.id.image_liked, 22);
    sViewsWithIds.put(R.id.text_monologue, 23);
    sViewsWithIds.put(R.id.layout_album, 24);
    sViewsWithIds.put(R.id.tv_divide, 25);
    sViewsWithIds.put(R.id.layout_say_hi, 26);
    sViewsWithIds.put(R.id.iv_say_hi_logo, 27);
    sViewsWithIds.put(R.id.text_say_hi, 28);
  }

  public HomeUserListItemSihuaRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 29 slots: 0 for the root plus 1 to 28 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  /**
   * Casts are in superclass field order, not slot order. For example, clNameContainer comes first
   * from bindings[7] and layoutItem from bindings[0]. A slot holding a view of another type throws
   * ClassCastException here. The 0 means no observable fields are tracked.
   */
  public HomeUserListItemSihuaRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[27]
        , new ViewStubProxy((android.view.ViewStub) bindings[24])
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[26]
        , (com.daltavia.view.common.LiveVideoSvgView) bindings[17]
        , (com.daltavia.ui.me.view.MemberOnlineStatusTextView) bindings[12]
        , (android.widget.Space) bindings[15]
        , (android.widget.Space) bindings[9]
        , (com.daltavia.ui.home.recommend.view.LiveStatusTextView) bindings[18]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[25]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[19]
        );
    // Gives the proxy this binding, so the album view is bound with the same component when its
    // stub inflates.
    this.layoutAlbum.setContainingBinding(this);
    // Clears the layout marker that mapBindings read from the root's tag. setRootTag then puts
    // this binding there for DataBindingUtil.getBinding to find.
    this.layoutItem.setTag(null);
    setRootTag(root);
    // Marks the binding dirty with flag 1 and requests a rebind, so executeBindings runs once
    // after construction.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // Resetting the flag under the lock makes hasPendingBindings false again. getBinding() stays
    // null until the album stub inflates, so until then nothing else happens. Afterwards,
    // executeBindingsOn flushes that nested binding at once.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    if (this.layoutAlbum.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(this.layoutAlbum.getBinding());
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

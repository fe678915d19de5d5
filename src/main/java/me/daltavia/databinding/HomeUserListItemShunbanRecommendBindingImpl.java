/*
 * Builds the concrete binding from an inflated view tree and keeps the rebind state that
 * ViewDataBinding expects. mapBindings walks the tree once and fills a 26-slot array: slot 0 is
 * the root and slots 1 to 25 come from sViewsWithIds. The second constructor casts each slot into
 * the superclass fields. No variables are bound, so executeBindings only clears mDirtyFlags and
 * forwards to the album stub's binding once that stub has inflated. mDirtyFlags is touched only
 * under synchronized(this).
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import me.daltavia.R;

public class HomeUserListItemShunbanRecommendBindingImpl extends HomeUserListItemShunbanRecommendBinding  {

  /**
   * Null because no included layout needs its own binding mapped.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array, and the constructor reads the same
   * indexes. For example, R.id.text_name is put at 9, and bindings[9] becomes textName.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_avatar, 1);
    sViewsWithIds.put(R.id.layout_avatar_bg, 2);
    sViewsWithIds.put(R.id.img_avatar, 3);
    sViewsWithIds.put(R.id.layout_online_new, 4);
    sViewsWithIds.put(R.id.online_hint, 5);
    sViewsWithIds.put(R.id.iv_cert, 6);
    sViewsWithIds.put(R.id.layout_detail, 7);
    sViewsWithIds.put(R.id.cl_name_container, 8);
    sViewsWithIds.put(R.id.text_name, 9);
    sViewsWithIds.put(R.id.space1, 10);
    sViewsWithIds.put(R.id.image_info_vip, 11);
    sViewsWithIds.put(R.id.tv_home_auth_icon, 12);
    sViewsWithIds.put(R.id.space, 13);
    sViewsWithIds.put(R.id.img_avatar_live_status, 14);
    sViewsWithIds.put(R.id.lottie_live_status, 15);
    sViewsWithIds.put(R.id.text_live_status, 16);
    sViewsWithIds.put(R.id.image_say_hi, 17);
    sViewsWithIds.put(R.id.tv_labels, 18);
    sViewsWithIds.put(R.id.layout_album, 19);
    sViewsWithIds.put(R.id.barrier_avatar_detail_bottom, 20);
    sViewsWithIds.put(R.id.layout_info, 21);
    sViewsWithIds.put(R.id.text_tag, 22);
    sViewsWithIds.put(R.id.layout_like, 23);
    sViewsWithIds.put(R.id.image_liked, 24);
    sViewsWithIds.put(R.id.text_monologue, 25);
  }

  public HomeUserListItemShunbanRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 26 is one more than the highest slot, 25, because slot 0 is taken by the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the superclass field order, not slot order. For example,
   * barrierAvatarDetailBottom comes first but reads bindings[20]. The 0 means no observable fields
   * are tracked.
   */
  public HomeUserListItemShunbanRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.ImageView) bindings[6]
        , new ViewStubProxy((android.view.ViewStub) bindings[19])
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (com.obrovan.core.uikit.view.stateview.StateLinearLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[4]
        , (com.daltavia.view.common.LiveVideoSvgView) bindings[15]
        , (com.daltavia.ui.me.view.MemberOnlineStatusTextView) bindings[5]
        , (android.widget.Space) bindings[13]
        , (android.widget.Space) bindings[10]
        , (com.daltavia.ui.home.recommend.view.LiveStatusTextView) bindings[16]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[22]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[18]
        );
    // Hands the proxy this binding, so that when the stub inflates, the album view is bound with
    // this binding's component.
    this.layoutAlbum.setContainingBinding(this);
    // The root's tag held the layout marker that mapBindings read. It is cleared here, and
    // setRootTag then stores this binding on the root, where DataBindingUtil.getBinding finds it.
    this.layoutItem.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind, so executeBindings runs once after construction.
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
    // The flag is cleared first, under the lock. The album binding exists only after the stub
    // inflates, so the null check keeps this a no-op until then. Once it exists, executeBindingsOn
    // runs that binding's pending work immediately.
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

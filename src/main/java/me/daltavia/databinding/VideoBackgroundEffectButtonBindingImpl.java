/*
 * Concrete binding for video_background_effect_button. mapBindings fills an 8-slot array using
 * sViewsWithIds. The array constructor then casts slots 1 to 7 into the parent's fields and keeps
 * the root FrameLayout from slot 0. With no variables to apply, the dirty-flag cycle only sets
 * mDirtyFlags in invalidateAll and clears it in executeBindings.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class VideoBackgroundEffectButtonBindingImpl extends VideoBackgroundEffectButtonBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // View ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // For example, video_effect_button_default_tv maps to 7, and bindings[7] is the first argument
    // to the parent constructor, matching the field-name order there.
    sViewsWithIds.put(R.id.video_effect_button_price_ll, 1);
    sViewsWithIds.put(R.id.video_effect_button_text, 2);
    sViewsWithIds.put(R.id.video_effect_button_price_tv, 3);
    sViewsWithIds.put(R.id.video_effect_button_timer_rl, 4);
    sViewsWithIds.put(R.id.video_effect_button_timer_tv, 5);
    sViewsWithIds.put(R.id.video_effect_button_renew_bt, 6);
    sViewsWithIds.put(R.id.video_effect_button_default_tv, 7);
  }
  public final android.widget.FrameLayout mboundView0;

  public VideoBackgroundEffectButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 8 slots are the seven mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public VideoBackgroundEffectButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Slot 0 is the root FrameLayout, which has no id entry and is not among the parent's fields.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and value and returns true without storing either.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}

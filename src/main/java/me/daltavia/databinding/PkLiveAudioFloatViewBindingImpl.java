/*
 * Finds the three views of pk_live_audio_float_view once and stores them in the parent's fields;
 * there are no variables to bind. mapBindings fills a three-slot array: slot 0 is the root
 * FrameLayout, the SVGA view is slot 1 and the avatar is slot 2.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class PkLiveAudioFloatViewBindingImpl extends PkLiveAudioFloatViewBinding {
  public static final IncludedLayouts includedLayouts = null;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.pk_audio_float_svga, 1);
    viewsWithIds.put(R.id.pk_audio_float_avatar, 2);
  }

  /**
   * All bits are set at creation; invalidateAll in the constructor reduces this to 1, and
   * executeBindings sets it to 0.
   */
  public long dirtyFlags = -1L;

  public PkLiveAudioFloatViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  public PkLiveAudioFloatViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (com.daltavia.ui.base.view.CustomSVGAImageView) bindings[1]
        );
    // The root is pkAudioFloatBase itself, so its tag is cleared through that field before
    // setRootTag attaches this binding to root.
    this.pkAudioFloatBase.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables exist, so any id is ignored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for the splash advert layout. It finds the root RelativeLayout and four views
 * with ids in one pass, hands those views to the parent class, and records whether a rebind is
 * pending. The layout declares no variables, so executeBindings only clears the pending flag and
 * setVariable accepts any id.
 */
package com.daltavia.feature.splash.page.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import splashresources.SplashPageViewIds;

public class ActivitySplashDaltaviaAdvBindingImpl extends ActivitySplashDaltaviaAdvBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to its slot in the bindings array. Slot 0 is the root, which is why the
    // array size passed to mapBindings is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(SplashPageViewIds.miSplashImgId, 1);
    sViewsWithIds.put(SplashPageViewIds.textSkipId, 2);
    sViewsWithIds.put(SplashPageViewIds.miSplashVersionId, 3);
    sViewsWithIds.put(SplashPageViewIds.ivGoAdId, 4);
  }
  /**
   * Starts at -1, with all bits dirty, until invalidateAll in the constructor sets it to 1.
   */
  public long pendingFlags = -1L;
  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public ActivitySplashDaltaviaAdvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivitySplashDaltaviaAdvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered to the parent's parameter order: 4 ivGoAd, 1 miSplashImg, 3
    // miSplashVersion, 2 textSkip.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // pendingFlags is read and written only while holding this object's lock, so invalidateAll,
    // hasPendingBindings and executeBindings see a consistent value.
    synchronized(this) {
        pendingFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so every id is reported as set, although nothing is stored.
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
      pendingFlags = 0x0l;
    }
  }
}

/*
 * Concrete binding for the vest card layout. Only the root ConstraintLayout is captured, so
 * mapBindings needs one slot and no id table. The pending-flag methods simply record that a rebind
 * was requested and clear that record when bindings run.
 */
package com.daltavia.feature.vest.vest.tab.match.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class DaltaviaFragmentVestCardBindingImpl extends DaltaviaFragmentVestCardBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because no child view has an id to map; only slot 0, the root, is filled.
    sViewsWithIds = null;
  }
  /**
   * Starts at -1, with all bits dirty, until invalidateAll in the constructor sets it to 1.
   */
  public long pendingFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public DaltaviaFragmentVestCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public DaltaviaFragmentVestCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Slot 0 always holds the root view.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        pendingFlags = 0x1l;
    }
    // After the flag is set, a rebind is requested; hasPendingBindings stays true until
    // executeBindings clears the flag.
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
      // Clearing the flag is all this method does, because the layout has no expressions to
      // evaluate.
      pendingFlags = 0x0l;
    }
  }
}

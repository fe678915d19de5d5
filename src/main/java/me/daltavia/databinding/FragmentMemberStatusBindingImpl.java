/*
 * Builds the status binding over a FrameLayout root and a single ViewStub, which it wraps in a
 * ViewStubProxy before handing it to the parent. The proxy is linked back to this binding so that
 * a layout inflated from the stub is bound with this binding's component. executeBindings clears
 * the single dirty bit and then forwards to that inner binding once it exists.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import me.daltavia.R;

public class FragmentMemberStatusBindingImpl extends FragmentMemberStatusBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the stub; slot 0 is the FrameLayout root.
    sViewsWithIds.put(R.id.view_stub_live_status, 1);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public FragmentMemberStatusBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentMemberStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , new ViewStubProxy((ViewStub)bindings[1])
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // This must run after super() has stored the proxy in viewStubLiveStatus. It links the proxy
    // to this binding so that inflating the stub binds the new layout with this binding's
    // component.
    this.viewStubLiveStatus.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; requestRebind schedules executeBindings for a later frame.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id is ignored and true is returned, because no variables are held.
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // the stub's own binding exists only once it has been inflated
    if (viewStubLiveStatus.getBinding() != null) {
        // Forwards the pass to the inner binding so that its pending work runs together with this
        // one.
        ViewDataBinding.executeBindingsOn(viewStubLiveStatus.getBinding());
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

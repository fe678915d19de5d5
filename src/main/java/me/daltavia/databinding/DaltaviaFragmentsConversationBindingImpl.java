/*
 * Supplies the conversation layout's views to the base holder and keeps its one included
 * sub-binding in step. The static tables tell mapBindings where each view lands in a 25-slot
 * array. Slots 0 and 1 hold the tagged root and top tab layout, slot 2 holds the included search
 * binding, and slots 3 to 24 hold views found by id. The constructor casts those slots into the
 * base fields, registers the include, clears the tags and schedules a first pass. The binding pass
 * only forwards to the included binding, since no variables are declared.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.obrovan.core.uikit.view.UiKitPromptBubbleView;
import com.obrovan.core.uikit.view.UiKitTabLayout;
import com.daltavia.ui.base.view.CustomPromptChatToMicView;
import me.daltavia.R;


public class DaltaviaFragmentsConversationBindingImpl extends DaltaviaFragmentsConversationBinding  {

  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // 25 is the slot count. The include lives inside slot 1 (topTabLayout), and its own binding
    // object fills slot 2.
    sIncludes = new IncludedLayouts(25);
    sIncludes.setIncludes(1, 
            new String[] {"view_conversation_tab_search"},
            new int[] {2},
            new int[] {R.layout.S2});
    // Each put maps a view id to its slot. For example, the id put with slot 22 is read back in
    // the constructor as viewPage and cast to ViewPager, so a different view type at that id
    // throws ClassCastException during construction.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tM, 3);
    sViewsWithIds.put(R.id.Uj, 4);
    sViewsWithIds.put(R.id.M, 5);
    sViewsWithIds.put(R.id.au, 6);
    sViewsWithIds.put(R.id.sjo, 7);
    sViewsWithIds.put(R.id.Ob, 8);
    sViewsWithIds.put(R.id.u0, 9);
    sViewsWithIds.put(R.id.QE, 10);
    sViewsWithIds.put(R.id.c50, 11);
    sViewsWithIds.put(R.id.hc, 12);
    sViewsWithIds.put(R.id.sjj, 13);
    sViewsWithIds.put(R.id.z20, 14);
    sViewsWithIds.put(R.id.Wa, 15);
    sViewsWithIds.put(R.id.Eg0, 16);
    sViewsWithIds.put(R.id.Hg0, 17);
    sViewsWithIds.put(R.id.Fg0, 18);
    sViewsWithIds.put(R.id.Jg0, 19);
    sViewsWithIds.put(R.id.Gg0, 20);
    sViewsWithIds.put(R.id.Ig0, 21);
    sViewsWithIds.put(R.id.Eb0, 22);
    sViewsWithIds.put(R.id.t0, 23);
    sViewsWithIds.put(R.id.snu, 24);
  }

  public DaltaviaFragmentsConversationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 25 must cover the highest slot used, 24, or the indexed reads in the
    // next constructor go out of bounds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  public DaltaviaFragmentsConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count for ViewDataBinding. Slots are passed in the base constructor's
    // parameter order, not slot order; for example, slot 13 comes first as btnSearchShow.
    super(bindingComponent, root, 1
        , (ImageView) bindings[13]
        , (ImageView) bindings[7]
        , (CustomPromptChatToMicView) bindings[24]
        , (FrameLayout) bindings[5]
        , (UiKitPromptBubbleView) bindings[23]
        , (RelativeLayout) bindings[9]
        , (ImageView) bindings[15]
        , (ImageView) bindings[8]
        , (ImageView) bindings[12]
        , (RelativeLayout) bindings[4]
        , (ViewConversationTabSearchBinding) bindings[2]
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[10]
        , (RelativeLayout) bindings[0]
        , (UiKitTabLayout) bindings[3]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[14]
        , (TextView) bindings[11]
        , (ViewPager) bindings[22]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[18]
        , (TextView) bindings[20]
        , (TextView) bindings[17]
        , (TextView) bindings[21]
        , (TextView) bindings[19]
        );
    // Makes this binding the container of layoutSearch, so rebind requests from the include are
    // routed through here.
    setContainedBinding(layoutSearch);
    // Slots 0 and 1 were located by their binding tags, so those tags are cleared once the views
    // are captured.
    rootLayout.setTag(null);
    topTabLayout.setTag(null);
    setRootTag(root);
    // Must come after layoutSearch is assigned, because invalidateAll also invalidates the
    // include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    layoutSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as well, so callers waiting for a settled state wait for
    // both bindings.
    if (layoutSearch.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables: every id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the same owner down lets the included binding observe lifecycle-aware data on the
    // same schedule as this one.
    layoutSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before the work runs, so an invalidate that arrives
        // during the pass leaves new flags set instead of being lost.
        mDirtyFlags = 0;
    }
    // This is the only work of the pass: run whatever bindings the included search layout has
    // pending.
    executeBindingsOn(layoutSearch);
  }
  /**
   * The all-ones start value is replaced by invalidateAll in the constructor, because field
   * initializers run after super returns but before the constructor body.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

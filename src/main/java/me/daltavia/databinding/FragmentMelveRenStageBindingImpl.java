/*
 * Builds the stage binding by walking the inflated tree once and collecting the root plus 25
 * id-tagged views into an array. Each slot is cast to its view type and passed to the parent
 * constructor. It keeps one dirty bit, and since there are no variables or binding expressions,
 * executeBindings only clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class FragmentMelveRenStageBindingImpl extends FragmentMelveRenStageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots start at 1 because slot 0 is the root. The constructor must read the same slot for
    // each id; for example, debug_info is 14, so debugInfo comes from bindings[14].
    sViewsWithIds.put(R.id.love_stage_full_view, 1);
    sViewsWithIds.put(R.id.card_view2, 2);
    sViewsWithIds.put(R.id.love_stage_small_view, 3);
    sViewsWithIds.put(R.id.status_bar, 4);
    sViewsWithIds.put(R.id.love_stage_info_cl, 5);
    sViewsWithIds.put(R.id.love_stage_avatar_iv, 6);
    sViewsWithIds.put(R.id.love_stage_nickname_tv, 7);
    sViewsWithIds.put(R.id.love_stage_age_tv, 8);
    sViewsWithIds.put(R.id.love_stage_income_cl, 9);
    sViewsWithIds.put(R.id.love_stage_income_bg, 10);
    sViewsWithIds.put(R.id.love_stage_income_tv, 11);
    sViewsWithIds.put(R.id.video_reward_time_view, 12);
    sViewsWithIds.put(R.id.info_barrier, 13);
    sViewsWithIds.put(R.id.debug_info, 14);
    sViewsWithIds.put(R.id.love_stage_more_bt, 15);
    sViewsWithIds.put(R.id.love_stage_trans_bt, 16);
    sViewsWithIds.put(R.id.llyout_income_rules_entrance_video, 17);
    sViewsWithIds.put(R.id.tv_income_rules_entrance, 18);
    sViewsWithIds.put(R.id.love_stage_notice_rl, 19);
    sViewsWithIds.put(R.id.love_stage_notice_sc, 20);
    sViewsWithIds.put(R.id.love_stage_notice_tv, 21);
    sViewsWithIds.put(R.id.love_stage_desc_tv, 22);
    sViewsWithIds.put(R.id.love_stage_reward_tv, 23);
    sViewsWithIds.put(R.id.fl_video_reward, 24);
    sViewsWithIds.put(R.id.guide_line, 25);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentMelveRenStageBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 26 slots: the root plus the 25 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  public FragmentMelveRenStageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments go in the parent's alphabetical parameter order, so the slot indexes jump around.
    // cardView2 comes first from bindings[2], then debugInfo from bindings[14] and flVideoReward
    // from bindings[24]. Each cast must match both the slot and the parameter type.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[2]
        , (TextView) bindings[14]
        , (android.widget.FrameLayout) bindings[24]
        , (androidx.constraintlayout.widget.Guideline) bindings[25]
        , (androidx.constraintlayout.widget.Barrier) bindings[13]
        , (android.widget.LinearLayout) bindings[17]
        , (TextView) bindings[8]
        , (ImageView) bindings[6]
        , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[22]
        , (com.daltavia.ui.live.love_video.view.MelveRenStageView) bindings[1]
        , (ImageView) bindings[10]
        , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[9]
        , (TextView) bindings[11]
        , (com.obrovan.core.uikit.view.stateview.StateConstraintLayout) bindings[5]
        , (ImageView) bindings[15]
        , (TextView) bindings[7]
        , (com.obrovan.core.uikit.view.stateview.StateRelativeLayout) bindings[19]
        , (android.widget.ScrollView) bindings[20]
        , (TextView) bindings[21]
        , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[23]
        , (com.daltavia.ui.live.love_video.view.MelveRenStageView) bindings[3]
        , (ImageView) bindings[16]
        , (android.view.View) bindings[4]
        , (TextView) bindings[18]
        , (com.daltavia.ui.live.love_video.view.task.normal.VideoRewardTimeView) bindings[12]
        );
    // Slot 0 holds the root ConstraintLayout, which has no entry in sViewsWithIds.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapBindings has read it; setRootTag then attaches this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever used; requestRebind schedules executeBindings for a later frame
        // rather than running it now.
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
    // Every variable id is ignored, yet true is returned, because the binding holds no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the bit is the whole pass; after it, hasPendingBindings reports false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Base of VestMeImgItemsFragment in place of Hilt's generated one. The fragment declares no injected
 * members (its view model is made by the default factory and takes its repository from Koin), so, as
 * with the other Hilt_ bases in the tree, the base is a plain fragment that keeps the analytics hooks
 * of the page lifecycle.
 */
package com.galtenix.me.drawer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public abstract class Hilt_VestMeImgItemsFragment extends Fragment {

  public Hilt_VestMeImgItemsFragment() {
    super();
  }

  public Hilt_VestMeImgItemsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override@com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    // Tracking runs after super, so the fragment's state has already changed when it is reported.
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override@com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
  public void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override@com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }

  @Override@com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
  }

  @Override@com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }
}

/*
 * Base class for LiveDanmakuFragment that attaches Hilt injection to the fragment lifecycle and
 * reports lifecycle events to Sensors Data analytics. onAttach wraps the host context and injects
 * the fragment once through a FragmentComponentManager built lazily under a lock. getContext, the
 * layout inflater and the default ViewModel factory all route through that component. The pause,
 * resume, hidden, view-created and visibility-hint overrides call the Fragment method first and
 * then pass the same event to FragmentTrackHelper.
 */
package com.daltavia.ui.live.business.danmaku;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import contextfix.GetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import danmakuinject.LiveDanmakuFragmentInjector;

import hilt.GeneratedComponent;
import hilt.Preconditions;
import hilt.UnsafeCasts;

import viewmodel.ViewModelFactories;

/**
 * Sets up dependency injection for {@link LiveDanmakuFragment}.
 */
public abstract class Hilt_LiveDanmakuFragment extends Fragment implements GeneratedComponent {
  /**
   * Built once, on the first attach or context lookup, and kept for the life of the instance.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Read without the lock on the fast path, so it is volatile to make a manager published by
   * another thread visible.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, which both onAttach overloads call, so the component injects this fragment only
   * once.
   */
  private boolean injected = false;

  public Hilt_LiveDanmakuFragment() {
  }

  public Hilt_LiveDanmakuFragment(int contentLayoutId) {
    // The layout id goes to Fragment, which inflates that layout as the fragment's view.
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = GetContextFix.isDisabled(super.getContext());
    }
  }

  public GeneratedComponent componentManager() {
    return componentManager_2();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host and the fix enabled this returns null; otherwise the component wrapper is
    // created on demand and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory wraps the default one, so view models for this fragment can receive
    // injected dependencies.
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((LiveDanmakuFragmentInjector) generatedComponent()).injectLiveDanmakuFragment(((LiveDanmakuFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(
      
        Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(
      
        Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Throws if a retained instance is attached again to a different activity, since the stored
    // wrapper belongs to the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component wrapper, so inflated views can reach the
    // fragment's bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // The super call runs first, so the tracker records the hidden state after the fragment has
    // applied it.
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  @SensorsDataInstrumented
  public void onPause() {
    super.onPause();
    // Reports the pause only after Fragment's own onPause has finished.
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    // Reports the resume after Fragment's own onResume has finished, pairing it with the pause
    // report above.
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The tracker receives the created view and saved state once the fragment has stored the view.
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The visibility hint is forwarded after Fragment has recorded it.
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }

  public final FragmentComponentManager componentManager_2() {
    // Double-checked locking: the unsynchronized null test skips the lock once a manager exists,
    // and the second test stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}

/*
 * Gives VestMeImgItemsFragment dependency injection and analytics tracking. On attach it wraps the
 * host context in a component context. It then injects once through the ImgItemsComponent that
 * comes from a lazily created FragmentComponentManager. getContext, the layout inflater and the
 * default view-model factory all hand out wrapped versions, so code below the fragment sees the
 * component. Lifecycle and visibility callbacks forward to the analytics tracking helper after the
 * superclass has run.
 */
package com.galtenix.me.drawer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import contextfix.ContextUtils;

import hiltsupport.GeneratedComponent;
import hiltsupport.Preconditions;
import hiltsupport.UnsafeCasts;

import viewmodels.ViewModelFactories;

public abstract class Hilt_VestMeImgItemsFragment extends Fragment implements GeneratedComponent {
  /**
   * Wrapper around the host context, built on the first attach or getContext call and reused for
   * the rest of the fragment's life.
   */
  private ContextWrapper componentContext;

  /**
   * Set from ContextUtils when the wrapper is built; when true, getContext keeps returning the
   * wrapper even after the base context is null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in requireComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads can run for one attach, and this flag stops the second one from
   * injecting again.
   */
  private boolean injected = false;

  public Hilt_VestMeImgItemsFragment() {
    super();
  }

  public Hilt_VestMeImgItemsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // With the default flag this returns null whenever the base context is null, before attach or
    // after detach, as a plain Fragment would.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first wrapper is kept, so a later attach to another activity would still see the
      // old one; onAttach(Activity) checks for that.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment  = */ this);
      disableGetContextFix = ContextUtils.needsGetContextFix(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // The first attach always passes because the wrapper is still null; a reattach with a
    // different activity fails here, since the cached wrapper would point at the wrong host.
    Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component-aware wrapper, so views this fragment inflates see the
    // injecting context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models the fragment creates can be built through the
    // component.
    return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a reentrant or repeated onAttach cannot
      // inject twice.
      injected = true;
      ((ImgItemsComponent)generatedComponent()).injectFragment(

                          (VestMeImgItemsFragment) UnsafeCasts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return requireComponentManager().generatedComponent();
  }

  public GeneratedComponent componentManager() {
    return requireComponentManager();
  }

  /**
   * requireComponentManager calls this at most once per fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * @return The component manager for this fragment, created once on first use.
   */
  public final FragmentComponentManager requireComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a manager.
      synchronized (componentManagerLock) { if (componentManager == null) {
        componentManager = createComponentManager();
      } }
    }
    return componentManager;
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

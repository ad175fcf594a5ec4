/*
 * Base fragment that injects itself from the fragment component when attached. Both onAttach
 * overloads build a component-aware context wrapper through injectIfNeeded, then call inject(),
 * which guards a single call to injectMembers. By default injectMembers casts the component to
 * BaseFragmentInjector and injects this instance as a BaseFragment, and subclasses can override it
 * while keeping the once-only guard. getContext and onGetLayoutInflater return the wrapper, and
 * the component manager is created at most once under a lock.
 */
package com.telmerio.vls.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment extends Fragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance;

  private final Object componentLock2 = new Object();

  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Read together with the wrapper; when true, getContext keeps returning the wrapper after the
   * framework context is null.
   */
  private boolean contextFallbackEnabled;

  HiltBaseFragment() {}

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Despite its name, this only builds the context wrapper; the actual injection is done by the
    // following inject() call.
    injectIfNeeded();
    inject();
  }

  /**
   * Neither constructor registers anything; all injection waits for onAttach.
   */
  HiltBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach. On a later attach it is true only when FragmentComponentManager.findActivity of the stored wrapper
    // is this same activity.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  private void injectIfNeeded() {
    // Only the first call creates the wrapper and reads the flag, so a later attach reuses them;
    // onAttach(Activity) rejects a repeat attach to a different activity for that reason.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFallbackEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the unlocked read see a complete manager,
    // and the inner check stops racing threads from creating two managers.
    if (componentManagerInstance == null) {
      synchronized (componentLock2) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates the component manager instance.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void inject() {
    // Guarding here rather than in injectMembers means an override also runs at most once.
    if (!injected) {
      injected = true;
      injectMembers();
    }
  }

  /**
   * Fills the fields from the fragment component, once; a screen with its own injector overrides
   * it to inject itself through that one.
   */
  protected void injectMembers() {
    // Throws ClassCastException unless the component implements BaseFragmentInjector and the
    // runtime object is a BaseFragment.
    BaseFragmentInjector baseFragmentInjector = ((BaseFragmentInjector) generatedComponent());
    BaseFragment injectedFragment = (BaseFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
    baseFragmentInjector.inject(injectedFragment);
  }

  @Override
  public Context getContext() {
    // With no framework context, for example after detach, null is returned unless the fallback
    // flag is set, in which case the stored wrapper is returned.
    if (super.getContext() == null && !contextFallbackEnabled) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory wraps the superclass factory, which serves as the default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns an inflater cloned into the context wrapped for this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive the component-aware wrapper as their context instead
    // of the host's.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

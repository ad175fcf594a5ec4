/*
 * Base dialog fragment that injects itself from the fragment component when it is attached. Both
 * onAttach overloads first build a component-aware context wrapper once, then call inject(), which
 * casts the component to BaseDialogFragmentInjector and injects this instance as a
 * BaseDialogFragment once. getContext and onGetLayoutInflater return that wrapper instead of the
 * plain host context, so lookups and inflated views see the fragment's components. The component
 * manager is created at most once under a lock.
 */
package com.telmerio.vls.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseDialogFragment extends DialogFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Read once along with the wrapper; when true, getContext keeps returning the stored wrapper
   * even after the framework context is gone.
   */
  private boolean contextFallbackEnabled;

  HiltBaseDialogFragment() {}

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injecting; after the first attach both steps do nothing.
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach. On a later attach it is true only when FragmentComponentManager.findActivity of the stored wrapper
    // is this same activity.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  private void ensureContext() {
    // Only the first call builds the wrapper and reads the flag; later calls keep both, which is
    // why onAttach(Activity) checks that a repeat attach targets the same activity.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFallbackEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // inner check prevents a second manager when two threads race.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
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
    // The flag keeps the component from injecting this fragment more than once across both
    // onAttach overloads.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement BaseDialogFragmentInjector,
      // or if the runtime object is not a BaseDialogFragment.
      BaseDialogFragmentInjector baseDialogFragmentInjector = ((BaseDialogFragmentInjector) generatedComponent());
      BaseDialogFragment injectedDialogFragment = (BaseDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      baseDialogFragmentInjector.inject(injectedDialogFragment);
    }
  }

  @Override
  public Context getContext() {
    // Once the framework context is null, for example after detach, null is returned as for a
    // plain fragment, unless the fallback flag was set, in which case the stored wrapper is
    // returned.
    if (super.getContext() == null && !contextFallbackEnabled) {
      return null;
    }
    // Builds the wrapper on demand if getContext is called while a framework context exists but no
    // wrapper has been created yet.
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory wraps the superclass factory, which is handed over as the default.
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
    // Cloning into the wrapper gives every view this fragment inflates the component-aware context
    // rather than the host's.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

package app.injection.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import component.GeneratedComponentHelper;
import component.GeneratedComponentManager;
import component.Preconditions;

import com.telmerio.vls.app.settings.LoggingSettingsFragment;

import checks.HiltContextChecker;
import fragments.FragmentContextHelper;
import app.injection.viewmodel.ViewModelFactories;

// Base fragment that wraps its context for component lookup and injects the LoggingSettingsFragment once.
public abstract class GeneratedPreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManager {
  /**
   * Created once, on first attach or first getContext, and reused for every later call.
   */
  private ContextWrapper contextWrapper;

  /**
   * True when the host context is already a Hilt context; getContext then returns the wrapper even
   * without a host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built helper
   * to other threads.
   */
  private volatile FragmentContextHelper componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call injectFragment; this flag makes injection run only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before injection, because the component lookup goes through this
    // fragment's context.
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity throws, since the wrapper keeps the first context and
    // is never rebuilt.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentContextHelper.unwrap(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContext();
    injectFragment();
  }

  private void ensureContext() {
    // Only the first call builds the wrapper; later calls keep the context captured then.
    if (contextWrapper == null) {
      contextWrapper = FragmentContextHelper.createContextWrapper(super.getContext(), this);
      disableGetContextFix = HiltContextChecker.isHiltContext(super.getContext());
    }
  }

  public final FragmentContextHelper getComponentManager() {
    // Double-checked locking: the unsynchronized read covers the common path, the second check
    // stops two threads both creating a helper.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override to supply their own helper; it is called at most once per fragment.
   */
  protected FragmentContextHelper createComponentManager() {
    return new FragmentContextHelper(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before injecting, so a re-entrant call cannot inject twice.
      injected = true;
      ((LoggingSettingsInjector) generatedComponent()).injectLoggingSettings((LoggingSettingsFragment) GeneratedComponentHelper.getComponentHost(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context, only hand out the wrapper when disableGetContextFix is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so inflated views see the wrapped context instead of the raw host one.
    return inflater.cloneInContext(FragmentContextHelper
        .createLayoutInflater(inflater, this));
  }
}

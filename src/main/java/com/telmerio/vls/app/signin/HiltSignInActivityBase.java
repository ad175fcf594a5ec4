package com.telmerio.vls.app.signin;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.telmerio.cyclocity.vls.core.authenticator.AuthenticatorActivity;

/**
 * Base class of {@link SignInActivity} that sets up its injection component and injects the
 * activity as soon as its context is available.
 */
public abstract class HiltSignInActivityBase extends AuthenticatorActivity
    implements GeneratedComponentManagerHolder {

  // Lazily created manager of the activity's component.
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  // Guards the lazy creation of the component manager.
  private final Object componentLock = new Object();

  /**
   * Set in onCreate only when the application is an dagger.hilt.internal.GeneratedComponentManager, so it can stay null; onDestroy checks
   * for that before calling clear().
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycleComponent;

  /**
   * Makes inject() act at most once, whether the context listener or a subclass calls it.
   */
  private boolean injected = false;

  /** Creates a HiltSignInActivityBase. */
  HiltSignInActivityBase() {
    // Registered in the constructor so the listener exists before the context becomes available
    // and the event is not missed.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void attachLifecycleComponent() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      lifecycleComponent = getComponentManager().getSavedStateHandleHolder();
      if (lifecycleComponent.isInvalid()) {
         lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager of this activity, creating it on the first call and reusing
   * the same instance afterwards.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets this unlocked read see a fully built
    // manager, and the second check inside the lock keeps two threads from each creating one.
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
   * Returns a new component manager instance. Subclasses can override to return another
   * implementation, if needed.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Injects this activity into its component, at most once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignInActivityInjector) generatedComponent())
          .injectActivity(((SignInActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachLifecycleComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application was not an dagger.hilt.internal.GeneratedComponentManager during onCreate.
    if (lifecycleComponent != null) {
      lifecycleComponent.clear();
    }
  }

  // GeneratedComponentManagerHolder asks for the manager under this name.
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    return getComponentManager();
  }
}

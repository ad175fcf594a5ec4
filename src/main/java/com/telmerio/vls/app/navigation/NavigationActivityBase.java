package com.telmerio.vls.app.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that injects its members once, when a context first becomes available.
 */
public abstract class NavigationActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /** The lazy component holder. */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  /** The lock for {@link #componentManager}. */
  private final Object componentLock = new Object();

  /** Whether this activity has been injected. This flag is set in {@link #inject()}. */
  private boolean injected = false;
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycleComponent;

  /**
   * Registering in the constructor puts the listener in place before any context arrives, so
   * injection cannot be skipped.
   */
  NavigationActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void injectIfNeeded() {
    // Other application types leave lifecycleComponent null, which onDestroy allows for.
    if(getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      lifecycleComponent = getComponentManager().getSavedStateHandleHolder();

      if (lifecycleComponent.isInvalid()) {
        lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager for this activity, creating it on first use.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: once the field is set, the volatile read skips the lock, and the
    // inner check stops two threads from creating two managers.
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
   * Creates a new component manager to be stored in this activity. Override this if you need to
   * customize how the component is created.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    // Guards against injecting twice if the context callback fires again.
    if(!injected) {
      injected = true;
      ((NavigationActivityInjector) generatedComponent()).injectActivity((NavigationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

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

package com.telmerio.vls.app.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that injects its members once, when a context first becomes available.
 */
public abstract class NavigationActivityBase extends AppCompatActivity implements an.c_2 {

  /** The lazy component holder. */
  private volatile xm.a_2 componentManager;
  /** The lock for {@link #componentManager}. */
  private final Object componentLock = new Object();

  /** Whether this activity has been injected. This flag is set in {@link #inject()}. */
  private boolean injected = false;
  private xm.g_2 lifecycleComponent;

  /**
   * Registering in the constructor puts the listener in place before any context arrives, so
   * injection cannot be skipped.
   */
  NavigationActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new b.b_2() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  private void injectIfNeeded() {
    // Other application types leave lifecycleComponent null, which onDestroy allows for.
    if(getApplication() instanceof an.b_2) {
      lifecycleComponent = getComponentManager().b();

      if (lifecycleComponent.b()) {
        lifecycleComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager for this activity, creating it on first use.
   */
  public final xm.a_2 getComponentManager() {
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
  protected xm.a_2 createComponentManager() {
    return new xm.a_2(this);
  }

  protected void inject() {
    // Guards against injecting twice if the context callback fires again.
    if(!injected) {
      injected = true;
      ((NavigationActivityInjector) k4()).injectActivity((NavigationActivity) an.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return wm.a_2.a(
        this, super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final Object k4() {
    return getComponentManager().k4();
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
      lifecycleComponent.a();
    }
  }
}

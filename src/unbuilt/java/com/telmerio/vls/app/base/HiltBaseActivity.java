package com.telmerio.vls.app.base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseActivity extends AppCompatActivity
    implements an.c_2 {

  /**
   * Volatile so that the double-checked creation in componentManager() publishes a fully built
   * instance to other threads.
   */
  private volatile xm.a_2 componentManagerInstance3;

  private final Object componentLock3 = new Object();

  /**
   * Guards inject() so members are injected at most once per activity instance.
   */
  private boolean injected31 = false;

  /**
   * Stays null unless the application is an an.b_2. onDestroy depends on that null check.
   */
  private xm.g_2 savedStateHolder;

  HiltBaseActivity() {
    registerContextListener();
  }

  HiltBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  private void registerContextListener() {
    // Injection runs from this callback, which androidx dispatches inside onCreate before
    // super.onCreate returns. Injected fields are therefore set before subclass code after
    // super.onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltBaseActivity.this.inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof an.b_2) {
      savedStateHolder = componentManager().b();
      if (savedStateHolder.b()) {
        savedStateHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final xm.a_2 componentManager() {
    if (componentManagerInstance3 == null) {
      synchronized (componentLock3) {
        if (componentManagerInstance3 == null) {
          componentManagerInstance3 = createComponentManager();
        }
      }
    }
    return componentManagerInstance3;
  }

  /**
   * Creates the component manager instance.
   */
  protected xm.a_2 createComponentManager() {
    return new xm.a_2(this);
  }

  protected void inject() {
    if (!injected31) {
      // The flag is set before the injector call, so a re-entrant call returns without injecting
      // again.
      injected31 = true;
      ActivityInjector activityInjector = ((ActivityInjector) k4());
      BaseActivity injectedActivity = (BaseActivity) an.e_2.a(this);
      activityInjector.inject(injectedActivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return wm.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object k4() {
    return componentManager().k4();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when injectIfNeeded skipped its branch, so a() is called only on a holder that
    // was actually obtained.
    if (savedStateHolder != null) {
      savedStateHolder.a();
    }
  }
}

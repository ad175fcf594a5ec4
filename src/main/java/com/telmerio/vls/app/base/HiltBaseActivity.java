/*
 * Base activity that ties dependency injection to the activity lifecycle. Both constructors
 * register a context-available listener that calls inject(), which casts the component to
 * ActivityInjector and injects this instance as a BaseActivity once, guarded by the injected flag.
 * onCreate then fetches the saved-state handle holder when the application is a
 * GeneratedComponentManager, and onDestroy clears it. inject(), generatedComponent() and
 * injectIfNeeded() all share one component manager, created at most once through double-checked
 * locking.
 */
package com.telmerio.vls.app.base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseActivity extends AppCompatActivity
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

  private final Object componentLock3 = new Object();

  private boolean injected = false;

  /**
   * Stays null unless the application is an dagger.hilt.internal.GeneratedComponentManager. onDestroy depends on that null check.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

  HiltBaseActivity() {
    // Registering in the constructor lets injection run as soon as the framework dispatches
    // context availability, which happens inside super.onCreate, before this class's onCreate body
    // continues.
    registerContextListener();
  }

  HiltBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltBaseActivity.this.inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Only done when the application hosts the generated components.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the default view-model creation extras; a valid one keeps
      // what it already has.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The volatile field lets the unlocked read see a fully built manager, and the second check
    // inside the lock stops two threads that both passed the first check from creating two
    // managers.
    if (componentManagerInstance == null) {
      synchronized (componentLock3) {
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
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    // Repeated calls are no-ops, so this activity is injected at most once even if the listener
    // fires again.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement ActivityInjector; the next
      // line likewise needs the runtime object to be a BaseActivity.
      ActivityInjector activityInjector = ((ActivityInjector) generatedComponent());
      BaseActivity injectedActivity = (BaseActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      activityInjector.inject(injectedActivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so the Hilt factory can create view models, with the superclass
    // factory passed along as the default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected this
    // activity.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when injectIfNeeded skipped its branch, so clear() is called only on a holder that
    // was actually obtained.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}

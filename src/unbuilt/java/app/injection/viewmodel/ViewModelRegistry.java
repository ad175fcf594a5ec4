/*
 * Listeners are kept in a HashSet, so a notification reaches them in no fixed order and each
 * listener appears at most once.
 */
package app.injection.viewmodel;

import java.util.HashSet;
import java.util.Set;

import listeners.RegistryListener;
import retained.RegistryAware;
import retained.RegistryObserver;
import threads.ThreadChecks;

/** Marks the registry as notified and informs every registered listener. */
public final class ViewModelRegistry implements RegistryObserver, RegistryAware{
  private final Set<RegistryListener> listeners = new HashSet<>();
  private boolean notified = false;

  public void notifyListeners() {
    // The thread check runs before any state changes.
    ThreadChecks.assertMainThread();
    notified = true;
    for (RegistryListener listener : listeners) {
      listener.onRegistryChanged();
    }
  }

}

/*
 * Looks up a ViewModelFactoryImpl from the component of a fragment or activity through an entry
 * point, then wraps the caller's fallback factory in a HiltViewModelFactory that also gets the
 * injected class map and delegate. The fragment and activity paths differ only in which entry
 * point they query, and the fragment or activity itself is not passed into the wrapper.
 */
package app.injection.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;

import component.Preconditions;
import delegates.ViewModelDelegate;
import entrypoints.EntryPoints;

/** Utilities for creating ViewModel factories. */
public final class ViewModelFactories {
  /**
   * Entry point read from the fragment's component to reach the injected factory.
   */
  public interface FragmentFactoryEntryPoint {
    ViewModelFactoryImpl getFactory();
  }

  public interface ActivityFactoryEntryPoint {
    ViewModelFactoryImpl getFactory();
  }

  public static ViewModelProvider.Factory fragmentViewModelFactory(Fragment fragment,
      ViewModelProvider.Factory fallbackFactory) {
    return EntryPoints
        .get(fragment, FragmentFactoryEntryPoint.class)
        .getFactory()
        .createFragmentFactory(fragment, fallbackFactory);
  }

  public static ViewModelProvider.Factory activityViewModelFactory(
      ComponentActivity activity,
      ViewModelProvider.Factory fallbackFactory) {
    return EntryPoints
        .get(activity, ActivityFactoryEntryPoint.class)
        .getFactory()
        .createActivityFactory(activity, fallbackFactory);
  }

  public static final class ViewModelFactoryImpl {
    private final Map<Class<?>, Boolean> map;
    private final ViewModelDelegate delegate;

    @Inject
    ViewModelFactoryImpl(Map<Class<?>, Boolean> map, ViewModelDelegate delegate) {
      this.map = map;
      this.delegate = delegate;
    }

    private ViewModelProvider.Factory wrapFactory(ViewModelProvider.Factory factory) {
      // The fallback factory must be non-null, and this is checked before the wrapper is built.
      return new HiltViewModelFactory(map, Preconditions.checkNotNull(factory), delegate);
    }

    ViewModelProvider.Factory createActivityFactory(ComponentActivity activity, ViewModelProvider.Factory factory) {
      return wrapFactory(factory);
    }

    ViewModelProvider.Factory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory factory) {
      return wrapFactory(factory);
    }
  }
}

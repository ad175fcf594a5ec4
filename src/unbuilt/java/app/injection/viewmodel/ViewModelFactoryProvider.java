/*
 * Builds a ViewModelFactoryImpl from the class map and delegate by calling its package-private
 * constructor, which this class can reach from the same package.
 */
package app.injection.viewmodel;

import java.util.Map;

import delegates.ViewModelDelegate;
import dagger.internal.Factory;

public abstract class ViewModelFactoryProvider implements Factory {
  public static ViewModelFactories.ViewModelFactoryImpl provideFactoryImpl(
      Map<Class<?>, Boolean> map, ViewModelDelegate delegate) {
    return new ViewModelFactories.ViewModelFactoryImpl(map, delegate);
  }
}

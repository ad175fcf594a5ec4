package app.di2;

import components.ManagedComponent;
import javax.inject.Singleton;
import managers.ApplicationContextHelper;
import managers.ComponentBuilders;
import retained.RetainedComponents;

/**
 * Application-wide scope. This is the ApplicationInjector that InjectedApplication.inject() casts
 * its component to.
 */
@Singleton
public abstract class BaseSingletonComponent implements
        ApplicationInjector,
        RetainedComponents.RetainedEntryPoint,
        ComponentBuilders.SingletonBuilderEntryPoint,
        ApplicationContextHelper.ApplicationContextEntryPoint,
        ManagedComponent {
}

/*
 * The root @Singleton Dagger component: each listed module adds bindings to one graph, and the
 * ActivityRetainedC and ServiceC builder modules make those subcomponents its children. Callers
 * create it through builder(), pass in the ApplicationModule with sourceModule, then call build().
 */
package app.di2;

import dagger.Component;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.components.SingletonComponent;
import javax.inject.Singleton;
import modules.ApplicationModule;

/**
 * The application's component (Hilt's SingletonComponent), built once by InjectedApplication. Its
 * children are ActivityRetainedC (activities) and ServiceC (services); the Hilt runtime managers
 * reach their builders through the entry points BaseSingletonComponent lists.
 */
@Singleton
@Component(modules = {
        ApplicationModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        ActivityRetainedC.BuilderModule.class,
        ServiceC.BuilderModule.class,
        app.di.AppModule.class,
        app.di.NetworkModule.class,
        app.di.LiteNetworkModule.class,
        app.di.ServiceModule.class,
        app.di.common.ImplBindings.class,
        app.di.DataBindings.class,
        module.ApplicationModule.class,
        module.DatabaseModule.class,
        module.SubscriptionPresenter.class,
        module.SyncModule.class,
        app.di.network.NetworkModule.class,
        app.di.network.LegacyNetworkModule.class,
        app.di3.AppServicesModule.class,
        app.di3.LoggingModule.class,
        com.telmerio.vls.app.base.AppModule.class
})
public abstract class AppComponent extends BaseSingletonComponent implements SingletonComponent {

    @Component.Builder
    public interface Builder {
        /**
         * Supplies the ApplicationModule instance the component uses for that module's bindings.
         */
        Builder sourceModule(ApplicationModule module);

        AppComponent build();
    }

    public static Builder builder() {
        // DaggerAppComponent is the class Dagger generates from this declaration, so callers never
        // have to name it.
        return DaggerAppComponent.builder();
    }
}

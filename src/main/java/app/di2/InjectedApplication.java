/*
 * Application base that builds the singleton component lazily and injects the application's fields
 * at startup. ApplicationComponentManager builds the component through the supplier on the first
 * generatedComponent() call and returns that same instance afterwards. onCreate runs inject()
 * before the superclass starts.
 */
package app.di2;

import org.matomo.sdk.extra.MatomoApplication;
import com.telmerio.vls.VLSApplication;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import modules.ApplicationModule;

public abstract class InjectedApplication extends  MatomoApplication implements GeneratedComponentManager<Object> {

    /**
     * The supplier hands this application to ApplicationModule, so bindings from that module can
     * reach the application instance.
     */
    private final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .sourceModule(new ApplicationModule(InjectedApplication.this))
                   .build();
        }
    });

    public final ApplicationComponentManager getComponent() {
        return component;
    }

    private boolean injected = false;

    // Runs the application's member injection only once.
    protected void inject() {
        if (!injected) {
            injected = true;
            // The built component must implement ApplicationInjector, or this cast throws
            // ClassCastException.
            ApplicationInjector injector = (ApplicationInjector) generatedComponent();

            // The cast to VLSApplication is still checked at runtime, so the concrete application
            // class must extend VLSApplication.
            injector.inject((VLSApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injecting first means the application's fields are already set when
        // MatomoApplication.onCreate runs.
        inject();
        super.onCreate();
    }
}

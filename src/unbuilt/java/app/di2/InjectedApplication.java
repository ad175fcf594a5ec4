package app.di2;

import appbase.BaseApplication;
import com.telmerio.vls.VLSApplication;
import components.Casts;
import components.GeneratedComponentManager;
import managers.ComponentHolder;
import managers.ComponentProvider;
import modules.ApplicationModule;

public abstract class InjectedApplication extends  BaseApplication implements GeneratedComponentManager {

    /**
     * The provider hands the outer application (InjectedApplication.this) to ApplicationModule,
     * not the anonymous provider itself.
     */
    private final ComponentHolder component = new ComponentHolder(new ComponentProvider() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .sourceModule(new ApplicationModule(InjectedApplication.this))
                   .build();
        }
    });

    public final ComponentHolder getComponent() {
        return component;
    }

    private boolean injected = false;

    // Runs the application's member injection only once.
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject twice.
            injected = true;
            // The component must implement ApplicationInjector, or this cast throws
            // ClassCastException.
            ApplicationInjector o = (ApplicationInjector) getInjector();

            o.inject((VLSApplication) Casts.cast(this));
        }
    }

    @Override
    public final Object getInjector() {
        return getComponent().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so base startup code already sees the injected
        // fields.
        inject();
        super.onCreate();
    }
}

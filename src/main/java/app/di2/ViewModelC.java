/*
 * A @ViewModelScoped Dagger subcomponent: a binding with that scope is made once per instance, and
 * its one module brings in Hilt's view-model bindings.
 */
package app.di2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;

/**
 * One per Hilt view model (DefaultViewModelFactories builds it from ActivityRetainedC).
 */
@ViewModelScoped
@Subcomponent(modules = {
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class
})
public abstract class ViewModelC extends BaseViewModelHost {

    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }

    @Module(subcomponents = ViewModelC.class)
    public interface BuilderModule {
        /**
         * Lets a request for ViewModelComponentBuilder receive this subcomponent's generated
         * builder.
         */
        @Binds
        ViewModelComponentBuilder bind(Builder builder);
    }
}

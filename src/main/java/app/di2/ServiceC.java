package app.di2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;

/**
 * One per service (ServiceComponentManager builds it with the service bound); implements the service
 * injectors BaseServiceHost lists.
 */
@ServiceScoped
@Subcomponent(modules = {
        com.telmerio.vls.app.messages.MessagesModule.class,
        com.telmerio.vls.app.location.LocationModule.class
})
public abstract class ServiceC extends BaseServiceHost {

    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }

    @Module(subcomponents = ServiceC.class)
    public interface BuilderModule {
        @Binds
        ServiceComponentBuilder bind(Builder builder);
    }
}

/*
 * A Dagger subcomponent under @ActivityRetainedScoped, so a binding with that scope is made once
 * per instance of it. Installing the ActivityC and ViewModelC builder modules makes those two its
 * children, and they can use its bindings.
 */
package app.di2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

/**
 * Lives as long as an activity's view-model store (ActivityRetainedComponentManager keeps it); parent
 * of ActivityC and ViewModelC.
 */
@ActivityRetainedScoped
@Subcomponent(modules = {
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_SavedStateHandleModule.class,
        ActivityC.BuilderModule.class,
        ViewModelC.BuilderModule.class
})
public abstract class ActivityRetainedC extends BaseComponentHolder {

    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }

    @Module(subcomponents = ActivityRetainedC.class)
    public interface BuilderModule {
        /**
         * Hands out Dagger's generated builder under Hilt's builder type, so a request for
         * ActivityRetainedComponentBuilder gets one that builds this subcomponent.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(Builder builder);
    }
}

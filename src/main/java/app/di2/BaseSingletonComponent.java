/*
 * Root application component that exposes ApplicationInjector, which InjectedApplication uses to
 * fill the application's fields. It also carries the entry points Hilt uses to build
 * activity-retained and service components and to read the fragment getContext flag.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Singleton;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

@Singleton
public abstract class BaseSingletonComponent implements
        ApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent {
}

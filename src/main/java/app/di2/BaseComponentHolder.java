/*
 * Marks the activity-retained Hilt component and attaches the entry points kept at that level: the
 * builder that Hilt's activity component manager uses to create activity components, and access to
 * the retained lifecycle.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public abstract class BaseComponentHolder implements
        ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
}

/*
 * Dagger factory method that has SyncModule build the NavigationGateway from the scheduler
 * provider, context and app settings, throwing if the module returns null.
 */
package module;

import android.content.Context;

import app.config.AppSettings;
import gateway.NavigationGateway;
import session.SchedulerProvider;

public abstract class SyncProvider implements dagger.internal.Factory {
    public static NavigationGateway provideNavigationGateway(SyncModule module, SchedulerProvider schedulerProvider, Context context, AppSettings appSettings) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideNavigationGateway(schedulerProvider, context, appSettings));
    }
}

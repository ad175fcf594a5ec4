/*
 * Dagger factory method that has ApplicationModule build the PlacesApi from a context and
 * scheduler provider, throwing on a null result.
 */
package module;

import android.content.Context;

import app.api.PlacesApi;
import session.SchedulerProvider;

public abstract class ContextUseCaseProvider implements dagger.internal.Factory {
    public static PlacesApi providePlacesApi(ApplicationModule module, Context context, SchedulerProvider schedulerProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.providePlacesApi(context, schedulerProvider));
    }
}

package module;

import android.content.Context;

import app.api.PlacesApi;
import session.SchedulerProvider;

public final class ContextUseCaseProvider implements synetor.Factory {
    /**
     * PlacesApi needs a context and schedulers, passed in that order. checkNotNull guards the
     * result.
     */
    public static PlacesApi provideContextUseCase(ApplicationModule module, Context context, SchedulerProvider schedulerProvider) {
        return synetor.ProvisionChecks.checkNotNull(
                module.providePlacesApi(context, schedulerProvider));
    }
}

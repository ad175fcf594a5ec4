/*
 * Dagger factory method that has ApplicationModule wrap the remote account API, alert DAO, app
 * settings and scheduler provider into the app-level AccountApi. It throws if the module returns
 * null.
 */
package module;

import app.api.AccountApi;
import app.config.AppSettings;
import app.data.dao.AccountAlertDao;
import session.SchedulerProvider;

public abstract class UseCaseProvider implements dagger.internal.Factory {
    public static AccountApi provideAccountApi(ApplicationModule module, AppSettings appSettings,
                                            retrofit.api.AccountApi accountRemote, AccountAlertDao alertDao, SchedulerProvider schedulerProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideAccountApi(appSettings, accountRemote, alertDao, schedulerProvider));
    }
}

package module;

import app.api.AccountApi;
import app.config.AppSettings;
import app.data.dao.AccountAlertDao;
import remote.AccountRemote;
import session.SchedulerProvider;

public final class UseCaseProvider implements synetor.Factory {
    /**
     * Arguments go to provideAccountApi in the same order: settings, remote, alert DAO,
     * schedulers. checkNotNull guards the result.
     */
    public static AccountApi provideUseCase(ApplicationModule module, AppSettings appSettings,
                                            AccountRemote accountRemote, AccountAlertDao alertDao, SchedulerProvider schedulerProvider) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideAccountApi(appSettings, accountRemote, alertDao, schedulerProvider));
    }
}

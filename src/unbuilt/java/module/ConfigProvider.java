package module;

import app.config.AppSettings;
import app.data.dao.ItemDao;
import gateway.NewsGateway;
import app.api.SettingsApi;
import session.SchedulerProvider;

public final class ConfigProvider implements synetor.Factory {
    /**
     * Arguments go to provideNewsGateway in the same order: settings, SettingsApi, ItemDao,
     * schedulers. checkNotNull guards against a null gateway.
     */
    public static NewsGateway provideConfig(ApplicationModule module,
                                            AppSettings appSettings, SettingsApi contentRemote,
                                            ItemDao itemDao, SchedulerProvider schedulerProvider) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideNewsGateway(appSettings, contentRemote, itemDao, schedulerProvider));
    }
}

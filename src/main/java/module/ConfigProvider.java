/*
 * Dagger factory method that has ApplicationModule build the NewsGateway from the app settings,
 * news API, item DAO and scheduler provider. It throws if the module returns null instead of a
 * gateway.
 */
package module;

import app.config.AppSettings;
import app.data.dao.ItemDao;
import gateway.NewsGateway;
import remote.NewsApi;
import session.SchedulerProvider;

public abstract class ConfigProvider implements dagger.internal.Factory {
    public static NewsGateway provideNewsGateway(ApplicationModule module,
                                            AppSettings appSettings, NewsApi newsRemote,
                                            ItemDao itemDao, SchedulerProvider schedulerProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideNewsGateway(appSettings, newsRemote, itemDao, schedulerProvider));
    }
}

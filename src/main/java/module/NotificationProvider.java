/*
 * Dagger factory method that has ApplicationModule build the RewardGateway from the app settings,
 * reward API, reward DAO and scheduler provider. It throws if the module hands back null instead
 * of a gateway, so consumers never receive a missing gateway.
 */
package module;

import app.config.AppSettings;
import app.data.dao.RewardDao;
import gateway.RewardGateway;
import app.api.RewardApi;
import session.SchedulerProvider;

public abstract class NotificationProvider implements dagger.internal.Factory {
    public static RewardGateway provideRewardGateway(ApplicationModule module,
                                                    AppSettings appSettings, RewardApi rewardRemote,
                                                    RewardDao rewardDao, SchedulerProvider schedulerProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideRewardGateway(appSettings, rewardRemote, rewardDao, schedulerProvider));
    }
}

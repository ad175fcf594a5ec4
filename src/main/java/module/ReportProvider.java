/*
 * Dagger factory method that has ApplicationModule build the RewardRegistry from the app settings,
 * devices API and scheduler provider. It throws if the module returns null instead of a registry.
 */
package module;

import app.config.AppSettings;
import app.subscription.RewardRegistry;
import remote.DevicesApi;
import session.SchedulerProvider;

public abstract class ReportProvider implements dagger.internal.Factory {
    public static RewardRegistry provideRewardRegistry(ApplicationModule module,
                                               AppSettings appSettings, DevicesApi deviceRemote,
                                               SchedulerProvider schedulerProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideRewardRegistry(appSettings, deviceRemote, schedulerProvider));
    }
}

package module;

import app.config.AppSettings;
import app.data.dao.RewardDao;
import gateway.RewardGateway;
import services.PaymentApi;
import session.SchedulerProvider;

public final class NotificationProvider implements synetor.Factory {
    /**
     * Arguments go to provideRewardGateway in the same order: settings, PaymentApi, RewardDao,
     * schedulers. checkNotNull guards against a null gateway.
     */
    public static RewardGateway provideNotification(ApplicationModule module,
                                                    AppSettings appSettings, PaymentApi paymentRemote,
                                                    RewardDao rewardDao, SchedulerProvider schedulerProvider) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideRewardGateway(appSettings, paymentRemote, rewardDao, schedulerProvider));
    }
}

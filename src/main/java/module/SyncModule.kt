package module

import android.content.Context
import app.config.AppSettings
import com.telmerio.cyclocity.vls.data.service.ItineraryService
import dagger.Module
import dagger.Provides
import gateway.NavigationGateway
import javax.inject.Singleton
import session.SchedulerProvider

/**
 * The itinerary (route) service.
 */
@Module
class SyncModule {

    /**
     * One for the app: guidance reads the routes that the itinerary screen loaded through it.
     */
    @Provides
    @Singleton
    fun provideNavigationGateway(schedulers: SchedulerProvider, context: Context, behavior: AppSettings): NavigationGateway =
        ItineraryService(schedulers, context, behavior)
}

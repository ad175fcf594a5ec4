/*
 * Binds the itinerary guidance screen's dependencies for Dagger. It reads the itinerary from the
 * activity's intent and puts the two use cases into one holder. It maps the presenter and view
 * interfaces to their concrete types. The view binding depends on ItineraryGuidanceFragment
 * implementing ItineraryGuidanceView.
 */
package app.itinerary.guidance

import app.bundle.itineraries
import app.itinerary2.GetItineraries
import app.itinerary2.GetNavigationInfo
import com.telmerio.cyclocity.vls.domain.model.itinerary.Itinerary
import com.telmerio.vls.app.itinerary.guidance.ItineraryGuidanceActivity
import com.telmerio.vls.app.itinerary.guidance.ItineraryGuidanceFragment
import dagger.Module
import dagger.Provides
import itinerary2.NavigationInfoInteractor
import javax.inject.Named

@Module
internal class ItineraryGuidanceModule {

    @Named("itinerary")
    @Provides
    fun provideItinerary(activity: ItineraryGuidanceActivity): Itinerary {
        return activity.intent.itineraries
    }

    @Provides
    fun provideLoadNavigationInfo(impl: NavigationInfoInteractor): GetNavigationInfo {
        return impl
    }

    @Provides
    fun provideUseCases(loadNavigationInfo: GetNavigationInfo, loadItineraries: GetItineraries): ItineraryUseCases {
        return ItineraryUseCasesImpl(loadNavigationInfo, loadItineraries)
    }

    @Provides
    fun providePresenter(impl: ItineraryGuidancePresenterImpl): ItineraryGuidancePresenter {
        return impl
    }

    @Provides
    fun provideView(fragment: ItineraryGuidanceFragment): ItineraryGuidanceView {
        return fragment
    }

    /**
     * Private, so only provideUseCases creates it; it just carries the two injected use cases.
     */
    private class ItineraryUseCasesImpl(
        override val loadNavigationInfo: GetNavigationInfo,
        override val loadItineraries: GetItineraries
    ): ItineraryUseCases
}

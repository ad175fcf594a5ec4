/*
 * Dagger module that wires the itinerary screen. It reads the departure and arrival map items from
 * the activity intent under named qualifiers. It binds ItinerariesInteractor as GetItineraries,
 * ItineraryPresenter as MapSelectionListener and the fragment as ItineraryView, and it wraps the
 * loader in a private provider class.
 */
package itinerary

import app.bundle.itineraryArrivalItem
import app.bundle.itineraryDepartureItem
import com.telmerio.vls.app.itinerary.ItineraryActivity
import com.telmerio.vls.app.itinerary.ItineraryFragment
import com.telmerio.vls.app.map.model.MapItem
import dagger.Module
import dagger.Provides
import app.itinerary2.GetItineraries
import itinerary2.ItinerariesInteractor
import javax.inject.Named

@Module
class ItineraryModule {

    @Provides
    @Named("arrival")
    fun provideArrival(activity: ItineraryActivity): MapItem {
        return activity.intent.itineraryArrivalItem
    }

    @Provides
    @Named("departure")
    fun provideDeparture(activity: ItineraryActivity): MapItem {
        return activity.intent.itineraryDepartureItem
    }

    @Provides
    fun provideLoadItineraries(impl: ItinerariesInteractor): GetItineraries {
        return impl
    }

    @Provides
    fun providePresenter(impl: ItineraryPresenter): MapSelectionListener {
        return impl
    }

    @Provides
    fun provideLoaderProvider(loadItineraries: GetItineraries
    ): ItineraryLoaderProvider {
        return LoaderProviderImpl(loadItineraries)
    }

    @Provides
    fun provideView(fragment: ItineraryFragment): ItineraryView {
        return fragment
    }

    /**
     * A minimal holder that only exposes the given loader through ItineraryLoaderProvider.
     */
    private class LoaderProviderImpl(
          override val loader: GetItineraries)
        : ItineraryLoaderProvider
}

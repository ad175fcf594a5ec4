/*
 * Dagger bindings for the park screen: the presenter and view interfaces resolve to
 * ParkPresenterImpl and the ParkFragment, the three use cases are bundled into UseCasesImpl, and
 * the park being shown is read from the ParkActivity's launch intent. ParkPresenterImpl's
 * constructor takes the view, use cases and park from here.
 */
package app.park.di

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import account.AccountEditor
import app.bundle.openDataPark
import com.telmerio.vls.app.park.ParkActivity
import com.telmerio.vls.app.park.ParkFragment
import parks.ParkLoader
import parks.ParkSubscriptionUseCase
import dagger.Module
import dagger.Provides

@Module
class ParkModule {

    @Provides
    fun providePresenter(presenterImpl: ParkPresenterImpl): ParkPresenter {
        return presenterImpl
    }

    @Provides
    fun provideView(view: ParkFragment): ParkView {
        return view
    }

    // use case
    @Provides
    fun provideUseCases(
        authenticateUseCase: AccountEditor,
        loadParkUseCase: ParkLoader,
        openParkUseCase: ParkSubscriptionUseCase
    ): ParkUseCases {
        return UseCasesImpl(authenticateUseCase, loadParkUseCase, openParkUseCase)
    }

    @Provides
    fun provideOpenParkUseCase(useCase: ParkSubscriptionUseCase.ParkSubscriptionUseCaseImpl): ParkSubscriptionUseCase {
        return useCase
    }

    @Provides
    fun provideLoadParkUseCase(useCase: ParkLoader.ParkLoaderImpl): ParkLoader {
        return useCase
    }

    // park
    @Provides
    fun provideOpenDataPark(activity: ParkActivity): OpenDataPark {
        // Requires the intent to carry an OpenDataPark extra; a missing value fails the non-null
        // cast with an exception.
        return activity.intent.openDataPark as OpenDataPark
    }

    /**
     * Plain holder whose constructor properties satisfy ParkUseCases.
     */
    class UseCasesImpl(
        override val authenticateUseCase: AccountEditor,
        override val loadParkUseCase: ParkLoader,
        override val openParkUseCase: ParkSubscriptionUseCase
    ) : ParkUseCases
}

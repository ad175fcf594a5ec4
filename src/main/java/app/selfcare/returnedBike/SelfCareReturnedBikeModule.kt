/*
 * Binds the returned-bike self-care screen for Dagger. It maps the presenter interface to its
 * implementation and the view to SelfCareReturnedBikeStationFragment. It puts the open data
 * refresh and case creation use cases into one private holder.
 */
package app.selfcare.returnedBike

import app.usecase.RefreshData
import app.usecase2.SelfCareCaseCreation
import com.telmerio.vls.app.selfcare.returnedBike.SelfCareReturnedBikeStationFragment
import dagger.Module
import dagger.Provides

@Module
internal class SelfCareReturnedBikeModule {

    @Provides
    fun providePresenter(impl: SelfCareReturnedBikePresenterImpl): SelfCareReturnedBikePresenter {
        return impl
    }

    @Provides
    fun provideUseCases(loadOpenDataUseCase: RefreshData, sendSelfCareUseCase: SelfCareCaseCreation): SelfCareReturnedBikeUseCases {
        return SelfCareUseCasesImpl(loadOpenDataUseCase, sendSelfCareUseCase)
    }

    @Provides
    fun provideView(fragment: SelfCareReturnedBikeStationFragment): SelfCareReturnedBikeView {
        return fragment
    }

    /**
     * Private, so only provideUseCases creates it; it only carries the two injected use cases.
     */
    private class SelfCareUseCasesImpl(
            override val loadOpenDataUseCase: RefreshData,
            override val sendSelfCareUseCase: SelfCareCaseCreation
    ): SelfCareReturnedBikeUseCases
}

package trip.defects

import evrivik.BikeDefectsUseCaseImpl
import evrivik.BikeProcessUseCaseImpl
import com.telmerio.vls.app.trips.defects.TripDefectsFragment
import dagger.Module
import dagger.Provides
import defect2.DefectListUseCase
import defect2.DefectReportUseCase

/**
 * The DI module of trip defect screen.
 *
 */
@Module
class TripDefectsModule {

    /**
     * Defect listing and defect reporting are both taken from the evrivik implementations.
     */
    @Provides
    fun bindLoadDefectsUseCase(impl: BikeDefectsUseCaseImpl): DefectListUseCase {
        return impl
    }

    @Provides
    fun bindCreateDefectUseCase(impl: BikeProcessUseCaseImpl): DefectReportUseCase {
        return impl
    }

    @Provides
    fun bindPresenter(impl: TripDefectsPresenterImpl): TripDefectsPresenter {
        return impl
    }

    @Provides
    fun provideUseCases(
        loadData: DefectListUseCase,
        createDefect: DefectReportUseCase
    ): TripDefectsUseCases {
        // Creates a new instance on every injection, because this provider has no scope
        // annotation.
        return TripDefectsUseCasesImpl(loadData, createDefect)
    }

    /**
     * Provides the [TripDefectsView] from fragment.
     *
     * @param fragment the fragment
     * @return the TripDefectsView
     */
    @Provides
    fun provideView(fragment: TripDefectsFragment): TripDefectsView {
        return fragment
    }

    /**
     * Implementation of [TripDefectsUseCases].
     *
     */
    class TripDefectsUseCasesImpl(
        override val loadDefectsUseCase: DefectListUseCase,
        override val createDefectUseCase: DefectReportUseCase
    ) : TripDefectsUseCases
}

/*
 * Supplies Dagger bindings for the self-care screens. It narrows the injected Fragment to the
 * concrete fragment or view interface each presenter needs. It exposes implementations under their
 * interface types and bundles four use cases into one SelfCareUseCases. Each cast succeeds only if
 * the host fragment really implements the requested type; otherwise a ClassCastException is thrown
 * when the binding is resolved.
 */
package selfcare

import androidx.fragment.app.Fragment
import app.documents.usecases.AttachmentUploadUseCase
import app.usecase2.NearbyStations
import app.usecase2.SelfCareCaseCreation
import app.usecase2.ViaTripUseCase
import com.telmerio.vls.app.selfcare.noStandAvailable.SelfCareNoStandAvailableFragment
import com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositPresenter
import defectbike.DefectBikePresenter
import defectbike.DefectBikePresenterImpl
import defectbike.DefectBikeView
import com.telmerio.vls.app.selfcare.stolenbike.deposit.SelfCareDepositPresenterImpl
import dagger.Module
import dagger.Provides

@Module
object SelfCareModule {

    @Provides
    fun provideView(fragment: SelfCareNoStandAvailableFragment) = fragment as SelfCareView

    @Provides
    fun providePresenter(impl: SelfCarePresenter) = impl as SelfCareCallbacks

    @Provides
    fun providePromiseParkingCallback(fragment: Fragment): SelfCareNoStandAvailableFragment {
        return fragment as SelfCareNoStandAvailableFragment
    }

    @Provides
    fun provideDepositView(fragment: Fragment) = fragment as SelfCareDepositView

    @Provides
    fun provideDepositPresenter(impl: SelfCareDepositPresenterImpl) = impl as SelfCareDepositPresenter

    @Provides
    fun provideDefectBikeView(fragment: Fragment) = fragment as DefectBikeView

    @Provides
    fun provideDefectBikePresenter(impl: DefectBikePresenterImpl) = impl as DefectBikePresenter

    @Provides
    fun provideActivateViaUseCase(impl: ViaTripUseCase.ViaTripUseCaseImpl): ViaTripUseCase = impl

    @Provides
    fun provideUseCases(
        activateViaSelfCareUseCase: ViaTripUseCase,
        loadNearbyStationsSelfCareUseCase: NearbyStations,
        sendSelfCareUseCase: SelfCareCaseCreation,
        attachmentUploadUseCase: AttachmentUploadUseCase
    ): SelfCareUseCases {
        // The anonymous holder returns the four injected instances unchanged. With no scope
        // annotation, each request for SelfCareUseCases builds a new holder.
        return object : SelfCareUseCases {
            override val activateViaUseCase: ViaTripUseCase = activateViaSelfCareUseCase
            override val loadNearbyStationsUseCase: NearbyStations = loadNearbyStationsSelfCareUseCase
            override val sendSelfCareUseCase: SelfCareCaseCreation = sendSelfCareUseCase
            override val attachmentUploadUseCase: AttachmentUploadUseCase = attachmentUploadUseCase
        }
    }
}

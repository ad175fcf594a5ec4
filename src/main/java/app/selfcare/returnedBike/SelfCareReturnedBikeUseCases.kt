/*
 * Holder for the open data refresh and self-care case creation use cases.
 */
package app.selfcare.returnedBike

import app.usecase.RefreshData
import app.usecase2.SelfCareCaseCreation

internal interface SelfCareReturnedBikeUseCases {

    val sendSelfCareUseCase: SelfCareCaseCreation

    val loadOpenDataUseCase: RefreshData
}

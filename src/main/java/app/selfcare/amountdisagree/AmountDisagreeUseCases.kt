/*
 * Groups the two use cases that the amount-disagreement presenter runs.
 */
package app.selfcare.amountdisagree

import app.usecase2.SelfCareCaseCreation
import app.usecase.RefreshData

interface AmountDisagreeUseCases {

    val sendSelfCareUseCase: SelfCareCaseCreation

    val loadOpenDataUseCase: RefreshData
}

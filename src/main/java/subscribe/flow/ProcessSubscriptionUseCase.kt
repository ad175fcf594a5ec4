/*
 * Starts a process on the account for the given offer. When the user has confirmed, it runs a
 * second time for that offer's battery offer. The mapper builds the process body and its type from
 * the input, and the service starts it. An error response becomes a failed Completable. Otherwise
 * the chain either completes or recurses through `subscribeOffer`, which also clears the
 * confirmation.
 */
package subscribe.flow

import app.api.ProcessService
import app.offers2.OfferSelection
import app.offers2.SubscriptionMapper
import app.subscribe2.SubscribeFromSelfcareUseCase
import app.subscribe2.SubscribeFromSelfcareUseCase.Input as SubscribeFromSelfcareInput
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class ProcessSubscriptionUseCase @Inject constructor(
    private val repository: ProcessService
) : SubscribeFromSelfcareUseCase {

    private val mapper = SubscriptionMapper

    override fun execute(input: SubscribeFromSelfcareInput): Completable {
        val process = mapper.buildProcess(input)
        val action = mapper.getProcessType(input)
        return repository.startProcess(input.data.account.id, action, process)
            .flatMapCompletable {
                if (it.isInError) {
                    // Throwing inside flatMapCompletable ends the returned Completable with this
                    // Error, so no second pass runs.
                    throw Error(it.errorCode)
                }

                if (input.userChoices.confirmed) {
                    subscribeOffer(input)
                } else {
                    Completable.complete()
                }
            }
    }

    private fun subscribeOffer(input: SubscribeFromSelfcareInput): Completable {
        // An offer without a battery offer ends the flow after the first process.
        val offer = input.data.offer.selectedOffer ?: return Completable.complete()
        // Cleared before recursing, so the second pass takes the complete branch and does not
        // chain a third process.
        input.userChoices.confirmed = false
        return execute(input.copy(data = input.data.copy(offer = offer)))
    }
}

// The terms box of the offer step confirms the offer's battery option, which is the offer
// subscribed on the second pass.
private var OfferSelection.confirmed: Boolean
    get() = selected
    set(value) {
        // Confirmation is stored in the selection's `selected` flag.
        selected = value
    }

private val Offer.selectedOffer get() = batteryOffer

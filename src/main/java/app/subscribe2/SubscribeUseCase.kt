package app.subscribe2

import app.model.AccountCgau
import app.offers2.OfferSelection
import dates.CalendarUtils
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Proof
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface SubscribeUseCase :
  UseCase<SubscribeUseCase.Input, Observable<SubscribeUseCase.Output>> {

    val output: Output

    fun updateAccount(account: Account)

    data class Input(
        val accountId: UUID, val offer: Offer, val periodItem: PeriodItem?,
        val action: SubscribeAction, val userChoices: OfferSelection
    )

    data class Output(
        val account: Account,
        val accountCGAU: AccountCgau,
        val cgau: CGAU,
        val offer: Offer,
        val supplements: List<Supplement>,
        val periodItem: PeriodItem?,
        val subscriptions: List<Subscription>,
        val proofsToDisplay: List<Proof>,
        val action: SubscribeAction
    ) {

        // True when a battery subscription still has a period that has not ended yet
        val batteryPeriodsValid: Boolean = subscriptions.any {
            it.type == Subscription.Type.BATTERY &&
              it.periods.any { pp -> CalendarUtils.isPast(pp.validityEnd).not() }
        }
        
        // The linked offer is withheld while any battery period is still running.
        val displayOffer: Offer? = if (batteryPeriodsValid) null else offer.batteryOffer

        // Both lists must be non-empty; proofs on the offer alone are not enough.
        val showProofs: Boolean = offer.proofs.isNotEmpty() && proofsToDisplay.isNotEmpty()

        // Applies only to LT or PARK offers that define a duration, and only while no period is
        // chosen or the action is a migration.
        val periodItemRequired: Boolean  = offer.duration != null &&
          arrayOf(Offer.Type.LT, Offer.Type.PARK).contains(offer.type) &&
          (this.periodItem == null || action == SubscribeAction.MIGRATION)

        // A paying offer whose price is 0 counts as unpriced.
        val priced: Boolean = offer.paymentFrequency != null && offer.price > 0

        val supplementsAvailable: Boolean = supplements.isNotEmpty()

        val cgauVlsPending: Boolean = cgau.type == CGAU.Type.VLS && !accountCGAU.vls

        val cgauVldPending: Boolean = cgau.type == CGAU.Type.VLD && !accountCGAU.vcub

        val cgauParkingPending: Boolean = cgau.type == CGAU.Type.PARKING && !accountCGAU.parking

        // The offer's terms (VLS, VLD or parking) not yet accepted by the account make the flag true.
        val cgauPending: Boolean = cgauVlsPending || cgauVldPending || cgauParkingPending
    }
}

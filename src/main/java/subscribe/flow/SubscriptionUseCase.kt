/*
 * Gathers everything the subscription step needs and then loads the offer's package. `execute`
 * zips six sources into one Output: account, account terms, the valid terms of the offer's type,
 * the eligible offer, its supplements and the account's subscriptions. It rejects an ineligible
 * offer or an incomplete account. The Output is stored in `output` before the package loader runs
 * with the same user choices. The stream re-emits that Output for each package emitted. Any
 * failing source, or either exception, ends the stream with an error.
 */
package subscribe.flow

import app.model.AccountCgau
import app.api.AccountApi
import app.api.OfferApi
import app.api.SubscriptionService
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscribeUseCase.Input as SubscribeUseCaseInput
import app.subscribe2.SubscribeUseCase.Output as SubscribeUseCaseOutput
import app.subscribe2.SubscriptionOfferUseCase
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalType
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.offers.OffersException
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function6
import javax.inject.Inject

class SubscriptionUseCase @Inject constructor(
    private val accountsRepository: AccountApi,
    private val offersRepository: OfferApi,
    private val subscriptionsRepository: SubscriptionService,
    private val loadPackageUseCase: SubscriptionOfferUseCase
) : SubscribeUseCase {

    /**
     * Set in doOnNext ahead of package loading. Calling updateAccount before the first emission
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var output: SubscribeUseCaseOutput

    override fun updateAccount(account: Account) {
        // Replaces only the account and keeps the other loaded fields.
        output = output.copy(account = account)
    }

    /**
     * zip emits once all six sources have produced a value, pairing their values by index.
     */
    override fun execute(input: SubscribeUseCaseInput): Observable<SubscribeUseCaseOutput> =
        Observable.zip(
            accountsRepository.getAccount(input.accountId),
            accountsRepository.getCGAU(input.accountId),
            offersRepository.getValidCGAU(getCgauType(input)),
            when {
                (input.action == SubscribeAction.CHANGE_BADGE) || (input.action == SubscribeAction.MIGRATION) -> {
                    // For a badge change or migration, the requested offer is treated as eligible
                    // without asking the server.
                    Observable.just(listOf(input.offer.id))
                }
                input.periodItem != null -> {
                    // With a period item, eligible ids are those for manual renewal of that item's
                    // subscription.
                    offersRepository.getAllIds(input.accountId, input.periodItem.subscription.id, RenewalType.MANUAL)
                }
                else -> offersRepository.getAccountOfferIds(input.accountId)
            }.flatMap { offers ->
                val id = offers.firstOrNull { it == input.offer.id } ?: throw OffersException.NotEligible()
                // Reached only when the requested id is in the returned list. Example: ids [3, 7]
                // with offer id 5 throw NotEligible, so no offer is fetched.
                offersRepository.getOffer(id)
            },
            offersRepository.getSupplements(input.offer.id),
            subscriptionsRepository.getAll(input.accountId),
            Function6 { account: Account,
                  accountCGAU: AccountCgau,
                  cgau: CGAU,
                  offer: Offer,
                  supplements: List<Supplement>,
                  subscriptions: List<Subscription> ->

                if (account.isCompleted.not() && offer.isPublished.not()) {
                    // An incomplete account can only subscribe to a published offer
                    throw AccountsException.NotCompleted()
                }

                // Supplements are sorted ascending by order. Proofs are filtered by the account's
                // birthday when one is set, else all offer proofs are shown.
                SubscribeUseCaseOutput(
                    account = account,
                    accountCGAU = accountCGAU,
                    cgau = cgau,
                    offer = offer,
                    supplements = supplements.sortedBy(Supplement::order),
                    periodItem = input.periodItem,
                    subscriptions = subscriptions,
                    proofsToDisplay = account.birthday?.run(offer::proofsValidOn) ?: offer.proofs,
                    action = input.action
                )
            }
        )
            .doOnNext { output = it }
            .concatMap { subscribeUseCaseOutput ->
                loadPackageUseCase.execute(buildLoadPackageInput(input, subscribeUseCaseOutput))
                    .map { subscribeUseCaseOutput }
            }

    /**
     * VLD is tested before PARKING, so an offer that is both UB and parking gets the VLD terms.
     */
    fun getCgauType(input: SubscribeUseCaseInput): CGAU.Type =
        when {
            input.offer.isVld -> CGAU.Type.VLD
            input.offer.isPark -> CGAU.Type.PARKING
            else -> CGAU.Type.VLS
        }

    /**
     * Passes the caller's userChoices object itself. An implementation that writes to it, as
     * LoadPackageUseCase does with promoCode, changes the caller's choices.
     */
    fun buildLoadPackageInput(
        input: SubscribeUseCaseInput,
        output: SubscribeUseCaseOutput
    ): SubscriptionOfferUseCase.Input =
        SubscriptionOfferUseCase.Input(
            action = input.action,
            data = output,
            userChoices = input.userChoices
        )
}

// A short-term (ST) offer is open to an incomplete account; a UB offer takes the VLD terms.
private val Offer.isPublished get() = isStation
private val Offer.isVld get() = isUb

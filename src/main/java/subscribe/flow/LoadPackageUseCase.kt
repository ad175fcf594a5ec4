/*
 * Loads the priced package for a chosen offer and keeps the latest one in `offer`. `execute` picks
 * one of four repository calls. The eligibility check chooses between the V2 calls with a create
 * input and the plain calls with an update input. Whether a badge is set chooses between the
 * per-badge call and the offer-only call. Each result goes through
 * `SubscriptionMapper.computeOffer`. It is then stored, and the promo code is cleared when the
 * package has no reduction or the call fails.
 */
package subscribe.flow

import app.api.OfferApi
import app.offers2.OfferSelection
import app.offers2.SubscriptionMapper
import app.subscribe2.SubscriptionOfferUseCase
import app.subscribe2.SubscriptionOfferUseCase.Input as SubscriptionOfferInput
import app.subscribe2.SubscriptionOfferUseCase.SubscriptionOfferPredicate
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class LoadPackageUseCase @Inject constructor(
    private val repository: OfferApi
) : SubscriptionOfferUseCase {

    /**
     * Overwritten on every emitted package, so it holds the latest one. Reading it before the
     * first emission throws UninitializedPropertyAccessException.
     */
    override lateinit var offer: PackageInfo2

    private val mapper = SubscriptionMapper
    val eligibilityChecker: SubscriptionOfferPredicate = EligibilityCheckerImpl()

    override fun execute(input: SubscriptionOfferInput): Observable<PackageInfo2> {
        val offer = input.data.offer
        val badge = input.userChoices.badge

        // Example: with options present and no badge, this calls getPackageForOfferV2 with a
        // create input. With no options but a badge, it calls getPackage with an update input.
        return if (eligibilityChecker.test(input)) {
            val inputGetPackage = mapper.buildCreateInput(input)
            if (badge == null) repository.getPackageForOfferV2(offer.id, inputGetPackage) else repository.getPackageV2(
                offer.id,
                badge.id,
                inputGetPackage
            )
        } else {
            val inputGetPackage = mapper.buildUpdateInput(input)
            if (badge == null) repository.getPackageForOffer(offer.id, inputGetPackage) else repository.getPackage(
                offer.id,
                badge.id,
                inputGetPackage
            )
        }.map { mapper.computeOffer(input, it) }
            .doOnError { input.userChoices.promoCode = null }
            .doOnNext {
                // A promo code is kept only when the computed package has a reduction.
                if (!it.hasReduction) {
                    input.userChoices.promoCode = null
                }
                // The stored package is written after the promo code check, once per emission.
                this.offer = it
            }
    }

    inner class EligibilityCheckerImpl : SubscriptionOfferPredicate {
        /**
         * True only when the selection's options list has at least one entry.
         */
        override fun test(input: SubscriptionOfferInput): Boolean =
            input.userChoices.candidateBadges.isNotEmpty()
    }
}

// The options chosen for the offer; with any, the package is computed by the V2 (create) endpoints.
private val OfferSelection.candidateBadges get() = options

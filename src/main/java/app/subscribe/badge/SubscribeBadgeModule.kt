/*
 * Dagger module for the badge step. It binds the logo use case and the presenter to their
 * interfaces and uses the fragment as the view. It also packs three use cases from the graph into
 * one BadgeUseCases object.
 */
package app.subscribe.badge

import app.offers.badge.BadgeOffers
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase
import com.telmerio.vls.app.subscribe.step.badge.BadgeStepFragment
import dagger.Module
import dagger.Provides

@Module
class SubscribeBadgeModule {

    @Provides
    fun bindBadgeLogoUseCase(impl: BadgeOffers.BadgeOffersImpl): BadgeOffers = impl

    @Provides
    fun bindPresenter(impl: SubscribeBadgePresenter): BadgeStepPresenter = impl

    @Provides
    fun provideUseCases(
        loadData: SubscribeUseCase,
        loadPackage: SubscriptionOfferUseCase,
        loadBadgeLogo: BadgeOffers,
    ): BadgeUseCases {
        return BadgeUseCasesImpl(loadData, loadPackage, loadBadgeLogo)
    }

    @Provides
    fun provideView(fragment: BadgeStepFragment): BadgeStepView = fragment

    /**
     * A plain holder in which each constructor parameter directly implements the matching
     * interface property.
     */
    private class BadgeUseCasesImpl(
        override val loadData: SubscribeUseCase,
        override val loadPackage: SubscriptionOfferUseCase,
        override val loadBadgeLogo: BadgeOffers,
    ) : BadgeUseCases
}

/*
 * Provides the supplement selection step. The step fragment doubles as the view, and its arguments
 * supply the Supplement being chosen. Four loaders are bundled into SupplementUseCases for the
 * presenter, and ItemLoader satisfies the item logo query.
 */
package app.subscriptions.supplement

import app.bundle.getSupplement
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment
import dagger.Module
import dagger.Provides
import offers.ItemLoader
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase
import app.offer.supplement.OfferSupplementsQuery
import app.offer.supplement.OfferSupplementsUseCase

@Module
class SupplementModule {

    /**
     * Each constructor argument directly overrides the matching interface property.
     */
    class SupplementUseCasesImpl(
            override val loadData: SubscribeUseCase,
            override val loadItems: OfferSupplementsUseCase,
            override val loadItemLogo: OfferSupplementsQuery,
            override val loadPackage: SubscriptionOfferUseCase
    ) : SupplementUseCases

    @Provides
    fun bindPresenter(impl: SupplementStepPresenterImpl): SupplementStepPresenter = impl

    @Provides
    fun provideView(fragment: SupplementStepFragment): SupplementView = fragment

    /**
     * Throws if the arguments are missing or yield no supplement, because a null value cannot be
     * cast to the non-null Supplement type.
     */
    @Provides
    fun provideSupplement(fragment: SupplementStepFragment) = fragment
            .arguments
            ?.getSupplement() as Supplement

    @Provides
    fun provideUseCases(
            loadData: SubscribeUseCase,
            loadItems: OfferSupplementsUseCase,
            loadItemLogo: OfferSupplementsQuery,
            loadPackage: SubscriptionOfferUseCase
    ): SupplementUseCases = SupplementUseCasesImpl(loadData, loadItems, loadItemLogo, loadPackage)

    /** binding implementations **/

    @Provides
    fun bindItemLogoLoader(impl: ItemLoader): OfferSupplementsQuery = impl

}

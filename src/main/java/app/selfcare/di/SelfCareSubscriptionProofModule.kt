/*
 * Dagger builds the screen's presenter from SubscriptionProofPresenterImpl, takes the view from
 * the host Fragment, and gathers three use cases into one SubscriptionProofUseCases object.
 */
package app.selfcare.di

import androidx.fragment.app.Fragment
import app.usecase2.SelfCareCaseCreation
import com.telmerio.vls.app.selfcare.subscription.proof.SelfCareSubscriptionProofFragment
import dagger.Module
import dagger.Provides
import invoices.query.SalesQuery
import subscriptionproof.SubscriptionProofPresenter
import subscriptionproof.SubscriptionProofPresenterImpl
import subscriptionproof.SubscriptionProofUseCases
import subscriptionproof.SubscriptionProofView
import subscriptions.PeriodInvoiceUseCase

/**
 * Wires the self-care subscription-proof screen: the fragment is its own view.
 */
@Module
class SelfCareSubscriptionProofModule {

    /**
     * Binds the interface to the injected implementation, so the presenter's own dependencies also
     * come from Dagger.
     */
    @Provides
    fun providePresenter(presenter: SubscriptionProofPresenterImpl): SubscriptionProofPresenter = presenter

    /**
     * The cast throws ClassCastException when the injected Fragment is any other screen.
     */
    @Provides
    fun provideView(fragment: Fragment): SubscriptionProofView = fragment as SelfCareSubscriptionProofFragment

    /**
     * Each call builds a new anonymous holder around the three injected use cases.
     */
    @Provides
    fun provideUseCases(
        fetchSales: SalesQuery,
        createCase: SelfCareCaseCreation,
        invoice: PeriodInvoiceUseCase
    ): SubscriptionProofUseCases = object : SubscriptionProofUseCases {
        override val fetchSalesUseCase = fetchSales
        override val createCaseUseCase = createCase
        override val periodInvoice = invoice
    }
}

/*
 * Hilt module in the fragment component that wires the payment step. It binds the presenter and
 * view interfaces to concrete types and bundles five use cases behind one PaymentUseCases object.
 * The view binding returns the PaymentStepFragment itself, which PaymentStepCast obtains by
 * casting the component's Fragment. As a result, the presenter calls straight into the hosting
 * fragment.
 */
package app.payment

import app.accounts.GetAccount
import app.offers4.CgauUseCase
import app.subscribe2.SubscribeFromSelfcareUseCase
import app.subscribe2.SubscribeUseCase
import app.subscribe2.SubscriptionOfferUseCase
import com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import subscribe.flow.ProcessSubscriptionUseCase

@Module
@InstallIn(FragmentComponent::class)
class PaymentModule {

  /**
   * Unscoped, so Dagger builds a new bundle for each request for PaymentUseCases.
   */
  @Provides
  fun providePaymentUseCases(
    loadData: SubscribeUseCase,
    loadPackage: SubscriptionOfferUseCase,
    downloadCGAU: CgauUseCase,
    subscribeOffer: SubscribeFromSelfcareUseCase,
    getAccount: GetAccount
  ): PaymentUseCases {
    return PaymentUseCasesImpl(loadData, loadPackage, downloadCGAU, subscribeOffer, getAccount)
  }

  @Provides
  fun providePaymentView(fragment: PaymentStepFragment): PaymentView {
    return fragment
  }

  @Provides
  fun bindPaymentPresenter(impl: PaymentPresenterImpl): PaymentPresenter {
    return impl
  }

  @Provides
  fun bindDownloadCGAU(impl: CgauUseCase.CgauUseCaseImpl): CgauUseCase {
    return impl
  }

  @Provides
  fun bindSubscribeOffer(impl: ProcessSubscriptionUseCase): SubscribeFromSelfcareUseCase {
    return impl
  }

  /**
   * Holds the injected instances and returns the same one on every getter call.
   */
  class PaymentUseCasesImpl(
    private val loadData: SubscribeUseCase,
    private val loadPackage: SubscriptionOfferUseCase,
    private val downloadCGAU: CgauUseCase,
    private val subscribeOffer: SubscribeFromSelfcareUseCase,
    private val fetchAccount: GetAccount
  ) : PaymentUseCases {
    override fun getLoadData(): SubscribeUseCase {
      return loadData
    }

    override fun getLoadPackage(): SubscriptionOfferUseCase {
      return loadPackage
    }

    override fun getAccount(): GetAccount {
      return fetchAccount
    }

    override fun getDownloadCGAU(): CgauUseCase {
      return downloadCGAU
    }

    override fun getSubscribeOffer(): SubscribeFromSelfcareUseCase {
      return subscribeOffer
    }
  }
}

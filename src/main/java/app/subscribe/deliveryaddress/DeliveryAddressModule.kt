/*
 * Dagger bindings for the delivery address step. The step fragment serves as DeliveryAddressView,
 * DeliveryAddressPresenterImpl as the presenter, and AccountQueryImpl as AccountQuery. An
 * anonymous DeliveryAddressUseCases wraps the subscribe use case and the account query.
 */
package app.subscribe.deliveryaddress

import app.account2.AccountQuery
import app.subscribe2.SubscribeUseCase
import com.telmerio.vls.app.subscribe.step.deliveryAddress.DeliveryAddressStepFragment
import dagger.Module
import dagger.Provides

@Module
class DeliveryAddressModule {
    @Provides
    fun provideView(fragment: DeliveryAddressStepFragment): DeliveryAddressView {
        return fragment
    }

    @Provides
    fun providePresenter(impl: DeliveryAddressPresenterImpl): DeliveryAddressPresenter {
        return impl
    }

    @Provides
    fun provideUpdateAddressUseCase(impl: AccountQuery.AccountQueryImpl): AccountQuery {
        return impl
    }

    @Provides
    fun provideUseCases(
        loadData: SubscribeUseCase,
        updateAddress: AccountQuery
    ): DeliveryAddressUseCases {
        // Each call builds a new wrapper that returns exactly the two instances it was given.
        return object : DeliveryAddressUseCases {
            override fun getLoadData(): SubscribeUseCase {
                return loadData
            }

            override fun getUpdateAddress(): AccountQuery {
                return updateAddress
            }
        }
    }
}

/*
 * Wires the flex checkout step. The presenter is exposed as its actions and the fragment as its
 * view. The checkout query and the registration use case are bundled into CheckoutUseCases for the
 * presenter. The same Fragment and CardBrandPresenter are also bound to the paystep step view and
 * presenter types.
 */
package app.pay.flexcheckout

import app.checkout.CheckoutQuery
import app.checkout.ProcessRegistration
import androidx.fragment.app.Fragment
import com.telmerio.vls.app.pay.step.cardbrand.CardBrandPresenter
import com.telmerio.vls.app.pay.step.flexcheckout.FlexCheckoutFragment
import dagger.Module
import dagger.Provides

/**
 * Dependency Injection module.
 *
 */
@Module
class FlexCheckoutModule {

    @Provides
    fun provideGetCheckoutInfos(impl: CheckoutQuery.CheckoutQueryImpl): CheckoutQuery = impl

    @Provides
    fun provideActions(presenter: FlexCheckoutPresenter): FlexCheckoutActions = presenter

    @Provides
    fun provideCheckoutUseCases(getCheckoutInfos: CheckoutQuery, registerCBUseCase: ProcessRegistration): CheckoutUseCases =
        CheckoutUseCasesImpl(
            getCheckoutInfos,
            registerCBUseCase
        )

    @Provides
    fun provideView(fragment: FlexCheckoutFragment): FlexCheckoutView = fragment

    /**
     * The injected Fragment must implement paystep.StepView, otherwise this cast throws
     * ClassCastException.
     */
    @Provides
    fun provideCardBrandView(fragment: Fragment): paystep.StepView = fragment as paystep.StepView

    @Provides
    fun provideCardBrandPresenter(presenter: CardBrandPresenter): paystep.StepPresenter = presenter

    /**
     * Holder that returns the instances it was built with; each getter hands out the same object
     * every time.
     */
    internal class CheckoutUseCasesImpl constructor(
        private val getCheckoutInfosUseCase: CheckoutQuery,
        private val registerCBUseCase: ProcessRegistration
    ) : CheckoutUseCases {
        override fun getRegisterCBUseCase(): ProcessRegistration = registerCBUseCase
        override fun getCheckoutInfosUseCase(): CheckoutQuery = getCheckoutInfosUseCase
    }
}

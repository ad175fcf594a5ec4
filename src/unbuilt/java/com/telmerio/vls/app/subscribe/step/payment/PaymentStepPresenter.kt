/*
 * Presenter for the payment step. On start it shows the contract, pack, price range and discount
 * state from the subscription details and the package held by loadPackage, then shows either a
 * payment summary or an action button. Payment details are validated only when that package has a
 * non-zero price. submit then copies the card and billing address into userChoices and runs
 * subscribeOffer, sending each error type to its own view message. The presenter also loads the
 * account for the current pack, reloads the package, downloads the terms document and builds a
 * PaymentInfo on request.
 */
package com.telmerio.vls.app.subscribe.step.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import session.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitNetworkException
import com.telmerio.vls.widget.stepper.StepException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ha.AuthError
import ha.TripBehavior
import hd.PaymentInfo
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.addTo
import nc.AccountQuery
import af.StepAction
import af.UserChoices
import of.PackageParams
import of.SubscribeParams
import bi.PaymentStep
import bi.PaymentStepUseCases
import bi.PaymentStepView

class PaymentStepPresenter @Inject constructor(
        override val view: PaymentStepView,
        override val useCases: PaymentStepUseCases,
        override val userChoices: UserChoices,
        private val behavior: TripBehavior,
        private val schedulers: SchedulerProvider,
        private var action: StepAction
) : PaymentStep, LifecycleEventObserver {

    /**
     * Collects the account, package and terms subscriptions. It is exposed through getDisposables
     * and is not disposed here.
     */
    private val disposables = CompositeDisposable()

    override fun onStart() {

        val subscriptionParams = useCases.subscription().details()

        // Uses the package that loadPackage already holds; no fetch happens in onStart.
        val defaultPackage = useCases.loadPackage.current()

        view.showContract(subscriptionParams.contract())

        if (defaultPackage.isDiscount()) {
            view.showDiscountPackage(defaultPackage)
        } else {
            view.showNoDiscount()
        }

        view.showPack(subscriptionParams.pack())

        view.showPrices(subscriptionParams.priceFrom(), subscriptionParams.priceTo())

        // Exact comparison with 0.0. Any non-zero price shows the summary. A price of 0.0 shows
        // the badge change button for CHANGE_BADGE and the subscribe button for any other action.
        if (defaultPackage.price() != 0.0) {
            view.showPaymentSummary(
                    subscriptionParams.pack(),
                    subscriptionParams.contract(),
                    subscriptionParams.fallback(),
                    defaultPackage
            )
        } else if (action == StepAction.CHANGE_BADGE) {
            view.showBadgeChangeButton()
        } else {
            view.showSubscribeButton()
        }

    }

    fun createParams(): PackageParams.Load {

        val subscriptionParams = useCases.subscription().details()

        return PackageParams.Load(action, subscriptionParams, userChoices)
    }

    /**
     * Combines the contract name, the id of the package currently held by loadPackage and the trip
     * info from behavior. onPaymentInfoRequested passes the result to the view.
     */
    fun createPaymentRequest(): PaymentInfo {
        val sub = useCases.subscription().details()
        val pack = useCases.loadPackage.current()

        return PaymentInfo(
                sub.contract().name(),
                pack.id(),
                behavior.tripInfo()
        )
    }

    fun createSubscribeParams(): SubscribeParams.Subscribe {

        val subscriptionParams = useCases.subscription().details()

        return SubscribeParams.Subscribe(action, subscriptionParams, userChoices)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Reached only from submit, after validation and after the card and address are stored.
     * createSubscribeParams is evaluated while this chain is built, so it already sees them.
     * Errors are shown in the view and still propagate to the caller of submit.
     */
    private fun subscribe(): Completable {
        return useCases.subscribeOffer
                .execute(createSubscribeParams())
                .subscribeOn(schedulers.io())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .doOnError { error ->
                    when (error) {
                        is AuthError -> view.showAuthError(error)
                        is RetrofitNetworkException -> view.showNetworkError()
                        else -> view.showErrorDialog(error)
                    }
                }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_START is ignored here, so onStart runs only when called directly.
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    override fun loadAccount() {

        // The account query is keyed by the id of the pack in the current subscription details.
        val packId: String = useCases.subscription().details().pack().id()

        // Any failure, network or otherwise, is shown as an AuthError built from the error
        // message.
        useCases.getAccount
                .execute(AccountQuery.Request(packId))
                .subscribeOn(schedulers.io())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(
                        {
                            // Details and package are read again when the account arrives, so the
                            // view gets their values at that moment.
                            val subscriptionParams = useCases.subscription().details()
                            val defaultPackage = useCases.loadPackage.current()

                            view.showAccount(it, subscriptionParams.contract(), defaultPackage)
                        },
                        { view.showAuthError(AuthError(it.message)) }
                ).addTo(disposables)
    }

    override fun getDisposables(): CompositeDisposable = disposables

    /**
     * validation
     */

    override fun submit(): Completable {

        if (!isValid()) {

            view.showValidationError()
            return Completable.error(StepException.Validation())

        } else {

            userChoices.setPaymentCard(view.getPaymentCard())
            userChoices.setBillingAddress(view.getBillingAddress())

            return subscribe()

        }
    }

    override fun isValid(): Boolean {

        // A non-zero price defers to the view's payment check. With a price of 0.0 the step is
        // valid for every action.
        if (useCases.loadPackage.current().price() != (0.0)) {
            return view.isPaymentValid()
        }

        if (action != StepAction.CHANGE_BADGE) return true

        return true
    }

    override fun onPromoCodeChanged(promoCode: String) {
        userChoices.setPromoCode(promoCode)
    }

    override fun loadPackage() {

        val params: PackageParams.Load = createParams()

        useCases
                .loadPackage
                .execute(params)
                .subscribeOn(schedulers.io())
                .doOnSubscribe { view.showPackageLoading() }
                .doFinally { view.hidePackageLoading() }
                .subscribe(
                        { pkg ->
                            if (pkg.isDiscount()) {
                                // The discount display follows each newly loaded package, matching
                                // the check onStart makes on the held package.
                                view.showDiscountPackage(pkg)
                            } else {
                                view.showNoDiscount()
                            }

                            view.showPackage(pkg)
                        },
                        { view.showErrorDialog(it) }
                ).addTo(disposables)

    }

    override fun downloadCgu() {

        // The terms document is chosen by the cguRef of the current subscription details.
        useCases.downloadCGAU
                .execute(useCases.subscription().details().cguRef())
                .subscribeOn(schedulers.io())
                .doOnSubscribe { view.showCguLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(
                        { view.showCgu(it) },
                        { view.showErrorDialog(it) }
                ).addTo(disposables)

    }

    override fun hasDiscount(): Boolean {
        // Answers from the package that loadPackage currently holds; no request is made.
        return useCases.loadPackage.current().isDiscount()
    }

    override fun onPaymentInfoRequested() {
        view.showPaymentInfo(createPaymentRequest())
    }
}

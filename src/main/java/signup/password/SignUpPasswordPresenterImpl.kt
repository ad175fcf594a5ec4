/*
 * Runs sign-up as two chained requests: it checks the password, creates the user through UserQuery
 * and, on success, logs in with the same credentials through LoginUseCase, clearing the local
 * database before reporting the login. A separate request fetches the contract's commercial name.
 * Results reach SignUpPasswordView on the single scheduler, failures are mapped to specific view
 * errors, and every subscription joins one CompositeDisposable.
 */
package signup.password

import io.reactivex.rxjava3.kotlin.addTo
import app.contract.ContractQuery
import app.login.LoginUseCase
import auth.CreateUser as CreateUser2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitApiException
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import com.telmerio.cyclocity.vls.domain.messages.exception.MessagesException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.SchedulerProvider
import userquery.UserQuery
import app.util2.DefaultLocationProvider as InputValidator
import javax.inject.Inject

class SignUpPasswordPresenterImpl @Inject constructor(
    val view: SignUpPasswordView,
    val useCases: SignUpPasswordUseCases,
    private val schedulers: SchedulerProvider,
    private val database: VLSDatabase
) : SignUpPasswordPresenter {

    /** Disposables */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun compositeDisposable(): CompositeDisposable {
        return disposables
    }

    override fun signUp(email: String, password: String, contract: String?) {

        // With an accepted password, showLoading runs at subscription, the error path calls
        // hideLoading before handleError, and doFinally calls onSignUpFinished once creation
        // terminates or is disposed; it is not tied to the sign-in that the success callback
        // starts.
        when {
            // A password rejected by InputValidator.isValidPassword stops here with
            // showInvalidPassword, and no request is sent.
            !InputValidator.isValidPassword(password) -> {
                view.showInvalidPassword()
            }

            else -> {

                // The command
                val cmd = useCases.getCreateUser()
                // The request
                val request = CreateUser2(email, password, null, contract)
                // The input
                val input = UserQuery.Input(request)
                // The observable
                val observable = cmd.executeAsync(input)

                // Make the query
                observable

                    // Scheduling
                    .observeOn(schedulers.singleScheduler())

                    // Loading
                    .doFinally { hideLoadingOnFinish() }
                    .doOnSubscribe { view.showLoading() }

                    // Subscribing
                    .subscribe(

                        // -- ON SUCCESS
                        { signIn(email, password) },

                        // -- ON ERROR
                        { error ->
                            view.hideLoading()
                            // Error handling
                            handleError(error)
                        }

                    ).addTo(compositeDisposable())

            }
        }

    }

    /**
     * A failed lookup still calls showContractName, with an empty string, and no error method.
     */
    override fun loadContractName(contract: String) {

        // The command
        val cmd = useCases.contractCommercialName
        // The request
        val request = ContractQuery.Input(contract)
        // The observable
        val observable = cmd.executeAsync(request)

        // Make the query
        observable
            // Scheduling
            .observeOn(schedulers.singleScheduler())
            // Subscribing
            .subscribe(

                /* case onSuccess */
                { name -> view.showContractName(name) },
                /* case onError */
                { view.showContractName("") }

            ).addTo(compositeDisposable())

    }

    /**
     * Sign in the user
     */
    private fun signIn(email: String, password: String) {

        // The command
        val cmd = useCases.signIn
        // The request
        val request = LoginUseCase.Input(email, password)
        // The observable
        val observable = cmd.executeAsync(request)

        // Make the query
        observable

            // Scheduling
            .observeOn(schedulers.computationScheduler())
            .doOnNext { database.clearAllData() }
            .observeOn(schedulers.singleScheduler())

            // Subscribing
            .subscribe(

                // -- ON SUCCESS
                { view.onSignInSuccess(it) },

                // -- ON ERROR
                {
                    // Sign-in failures end here, including one thrown by clearAllData inside
                    // doOnNext; a MessagesException.Register goes to showRegisterError with the
                    // exception, and anything else goes to showSignInError.
                    view.hideLoading()
                    if (it is MessagesException.Register) view.showRegisterError(it)
                    else view.showSignInError()
                }

            ).addTo(compositeDisposable())

    }

    /**
     * Runs from the sign-up chain's doFinally, so onSignUpFinished follows both the success and
     * the error path of user creation.
     */
    private fun hideLoadingOnFinish() {
        view.onSignUpFinished()
    }

    private fun handleError(error: Throwable) {

        // A RetrofitApiException is unwrapped to its error before classification, but the view
        // always receives the original throwable.
        val e = if (error is RetrofitApiException) error.error else error

        if (e is Error) {

            // isBadLogon is checked first, so an Error with both flags set goes to
            // showInvalidError; isTooManyLoginAttempts alone leads to showNetworkError, and
            // anything else to showGenericError.
            when {
                e.isBadLogon -> {
                    view.showInvalidError(error)
                }

                e.isTooManyLoginAttempts -> {
                    view.showNetworkError(error)
                }

                else -> {
                    view.showGenericError(error)
                }
            }

        } else {
            view.showGenericError(error)
        }

    }

}

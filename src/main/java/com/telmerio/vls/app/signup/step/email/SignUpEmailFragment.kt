/*
 * Runs the email entry step of the sign-up stepper as the view for an email presenter. When the
 * stepper validates the step, the trimmed input goes to the presenter, which answers through the
 * callbacks here. Those callbacks show dialogs for invalid, failed or already registered emails,
 * lock the input while loading, and write results into the shared sign-up view model. The
 * presenter is bound in onAttach, before the view exists. The stored email is restored into the
 * input when the view is created.
 */
package com.telmerio.vls.app.signup.step.email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.signup2.SignUpEmailPresenterImpl
import app.signup2.SignUpEmailView
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.app.signup.SignUpModule
import com.telmerio.vls.databinding.SignUpEmailStepBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import javax.inject.Inject
import ui.extensions.getErrorMessage

class SignUpEmailFragment : SignUpEmailFragmentBase<SignUpEmailStepBinding>(), SignUpEmailView {
    @Inject
    override lateinit var presenter: SignUpEmailPresenterImpl
    @Inject
    lateinit var data: SignUpModule.SignUpViewModel

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SignUpEmailStepBinding {
        return SignUpEmailStepBinding::inflate
    }

    override fun showInvalidEmail() {
        AndroidUtils.showDialogFromResource(requireAppCompatActivity(), R.string.mail_check_invalid)
            .setTitle(R.string.mail_invalid_title)
    }

    override fun showIdentityCheckError(error: Throwable) {
        // If the error yields no message of its own, the generic accounts message is used instead.
        val msg = error.getErrorMessage(requireAppCompatActivity()) ?: getString(R.string.accounts_exception_generic)
        AndroidUtils.showDialog(requireAppCompatActivity(), msg)
            .setTitle(R.string.mail_check_fail_title)
    }

    override fun showEmailAlreadyRegistered() {
        AndroidUtils.showDialogFromResource(requireAppCompatActivity(), R.string.mail_exist_message)
            .setTitle(R.string.mail_exist_title)
    }

    override fun showEmailUsedOnOtherContract(contract: String) {
        // The contract is stored before the host check, so it is kept even when the host is not a
        // SignUpActivity and nothing else happens.
        data.message.value = contract
        val activity = requireActivity() as? SignUpActivity ?: return
        activity.showPasswordSteps()
    }

    override fun showEmailVerifying(email: String) {
        data.email.value = email
    }

    override fun showLoading() {
        // While a check runs, the input is made read-only so the email cannot change under the
        // presenter. hideLoading returns it to its edited state.
        requireBinding().emailInput.setReadOnly()
    }

    override fun hideLoading() {
        requireBinding().emailInput.onTextEdited()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores any email kept in the shared model, for example after the view was recreated.
        requireBinding().emailInput.setText(data.email.value)

        // Only a SignUpActivity host gets the input and the validate button wired as next-triggers
        // of its stepper.
        if (requireAppCompatActivity() is SignUpActivity) {
            (requireAppCompatActivity() as SignUpActivity).stepperView
                .setNextClickListeners(requireBinding().emailInput, requireBinding().validateButtonStep1)
        }
    }

    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    @Suppress("unused")
    fun validateEmailStep() =
        presenter.submitEmail(requireBinding().emailInput.text.trim().toString())
}

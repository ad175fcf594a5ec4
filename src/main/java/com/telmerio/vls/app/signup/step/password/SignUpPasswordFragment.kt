/*
 * Runs the password step of the sign-up stepper as the view for a password presenter. On stepper
 * validation it passes the presenter the email and target activity held in the shared sign-up view
 * model, together with the typed password. The presenter reports back through the callbacks here,
 * which show error dialogs or change the input's state. The presenter is bound in onAttach, and
 * the input's action-button listeners are set once the view exists.
 */
package com.telmerio.vls.app.signup.step.password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.password.PasswordPresenter
import app.password.PasswordView
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.signup.SignUpModule
import com.telmerio.vls.databinding.SignUpPasswordStepBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import javax.inject.Inject

class SignUpPasswordFragment : SignUpPasswordFragmentBase<SignUpPasswordStepBinding>(), PasswordView {

    @Inject
    lateinit var presenter: PasswordPresenter
    @Inject
    lateinit var data: SignUpModule.SignUpViewModel

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SignUpPasswordStepBinding {
        return SignUpPasswordStepBinding::inflate
    }

    private fun bindListeners() {
        // A tap on the action button puts the input in its focus-gained state. A long press puts
        // it in its focus-lost state and consumes the event by returning true.
        requireBinding().passwordInput.setActionButtonClickListener({ v -> onPasswordToggleClicked(v) }, false)
        requireBinding().passwordInput.setActionButtonLongClickListener({ v: View -> onPasswordLongClicked(v) }, false)
    }

    private fun onPasswordToggleClicked(v: View) {
        requireBinding().passwordInput.onFocusGained()
    }

    private fun onPasswordLongClicked(v: View): Boolean {
        requireBinding().passwordInput.onFocusLost()
        return true
    }

    override fun showInvalidPasswordError() {
        AndroidUtils.showDialogFromResource(requireAppCompatActivity(), R.string.password_check_invalid)
            .setTitle(R.string.password_invalid_title)
        // After the dialog is shown, the input is returned to its focus-lost state.
        requireBinding().passwordInput.onFocusLost()
    }

    override fun showPasswordError(error: Throwable) {
        AndroidUtils.showErrorDialog(requireAppCompatActivity(), error)
            .setTitle(R.string.error_title)
    }

    override fun clearPasswordError() {
        requireBinding().passwordInput.onTextEdited()
    }

    override fun focusPasswordInput() {
        requireBinding().passwordInput.setReadOnly()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    /**
     * Reached through the OnStepWork VALIDATE annotation. Both model values go through toString(),
     * so an unset value arrives as the text "null" and a class arrives in the "class <name>" form.
     */
    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    @Suppress("unused")
    fun validatePasswordStep() =
        presenter.validatePassword(
            data.email.value.toString(),
            requireBinding().passwordInput.text,
            data.targetActivity.value.toString()
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }
}

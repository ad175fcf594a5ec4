/*
 * Hosts the account-deletion flow as a stepper with an e-mail step and a done step, wired to an
 * injected DeleteAccountPresenter. onCreate inflates the layout and both step bindings, then hands
 * the presenter to initPresenter; the stepper is configured and started in onPresenterRestore.
 * Validating the e-mail step sends the trimmed address to presenter.requestDeletion, and the
 * presenter drives the loading and invalid-e-mail callbacks back into this view.
 */
package com.telmerio.vls.app.account.delete

import android.os.Bundle
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.ActivityDeleteAccountBinding
import com.telmerio.vls.databinding.DeleteAccountStep12Binding
import com.telmerio.vls.databinding.DeleteAccountStep1Binding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.OnStepEvent
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import app.bundle.Navigator
import stepper.StepConfig

class DeleteAccountActivity : DeleteAccountBaseActivity(), OnStepEvent.StepCallbacks, DeleteAccountView {

    @Inject
    override lateinit var presenter: DeleteAccountPresenter

    private lateinit var binding: ActivityDeleteAccountBinding
    private lateinit var bindingEmailStep: DeleteAccountStep1Binding
    private lateinit var bindingDoneStep: DeleteAccountStep12Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        // The step bindings attach to views already inflated inside the activity layout, so they
        // must be created after binding and before any of their fields are used.
        bindingEmailStep = DeleteAccountStep1Binding.bind(binding.accountEmailStep.view)
        bindingDoneStep = DeleteAccountStep12Binding.bind(binding.deleteAccountDoneStep.view)

        setContentView(binding.root)
        setupToolbar(binding, true)

        initPresenter(presenter, this)
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        // Registers the e-mail input and the validate button with setNextClickListeners before
        // stepping starts.
        binding.stepperView.setNextClickListeners(
            bindingEmailStep.emailInput,
            bindingEmailStep.validateButton
        )

        binding.stepperView.setOnStepChangedListener(this)
        binding.stepperView.startStepping()
    }

    override fun onStepChanged(step: StepConfig) {
        when (step.id) {
            // Only the done step gets a title, set each time that step is reached; other step ids
            // are ignored.
            R.id.deleteAccountDoneStep -> bindingDoneStep.title.text = getString(R.string.delete_account_step_1_2_title)
        }
    }

    @OnStepWork(
        step = R.id.account_email_step,
        work = StepLifecycle.Work.VALIDATE
    )
    fun validateDeleteStep(): Completable {
        return presenter.requestDeletion(
            bindingEmailStep.emailInput.text.trim()
        )
    }

    override fun showInvalidEmail() {
        AndroidUtils.showDialogFromResource(this, R.string.mail_check_invalid)
            .setTitle(R.string.mail_invalid_title)
    }

    override fun showEmailLoading() {
        bindingEmailStep.emailInput.setReadOnly()
    }

    override fun hideEmailLoading() {
        bindingEmailStep.emailInput.onTextEdited()
    }

    override fun onFinished() {
        // Opens the main screen, then finishes so this activity does not stay on the back stack.
        Navigator.openMain(this)
        finish()
    }
}

/*
 * Runs a multi-step password reset screen whose steps (email, change password, verify) are hosted
 * in a stepper view. onCreate binds the step stubs and the toolbar before the presenter is set up,
 * and onPresenterRestore then configures the stepper and prefills the email. The stepper calls the
 * VALIDATE methods, which hand the step input to the presenter and return its Completable. The
 * presenter calls back through the ResetPasswordView methods to lock inputs, show dialogs or
 * advance a step. onFinished shows a success dialog whose button opens the main screen and closes
 * this one.
 */
package com.telmerio.vls.app.account.reset

import android.os.Bundle
import android.view.View
import app.bundle.comeFromSelfcare
import app.bundle.contract
import app.bundle.email
import app.bundle.Navigator
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.redirect.RedirectionActivity
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.databinding.ActivityResetPasswordBinding
import com.telmerio.vls.databinding.ResetPasswordStep12Binding
import com.telmerio.vls.databinding.ResetPasswordStep1Binding
import com.telmerio.vls.databinding.ResetPasswordStep2Binding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepEvent
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import ui.extensions.getSourceClass
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import stepper.StepConfig

/**
 * Covers the View parameter of onEmailNextClicked, which is never read.
 */
@Suppress("UNUSED_PARAMETER")
class ResetPasswordActivity : ResetPasswordBaseActivity(), OnStepEvent.StepCallbacks, ResetPasswordView {

    @Inject
    override lateinit var presenter: ResetPasswordPresenter

    /**
     * The step bindings are bound to the stub views in onCreate, so they can be used only after it
     * has run.
     */
    private lateinit var binding: ActivityResetPasswordBinding
    private lateinit var bindingPasswordStep1: ResetPasswordStep1Binding
    private lateinit var bindingPasswordStep2: ResetPasswordStep2Binding
    private lateinit var bindingPasswordStep12: ResetPasswordStep12Binding
    /**
     * Copied from the intent's comeFromSelfcare flag in setupSteps; when true, Next on the email
     * step creates a self-care case instead of advancing.
     */
    private var redirected: Boolean = false

    private lateinit var actionBarBinding: ActionBarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityResetPasswordBinding.inflate(layoutInflater)

        with(binding) {
            bindingPasswordStep1 = ResetPasswordStep1Binding.bind(step1Stub.view)
            bindingPasswordStep2 = ResetPasswordStep2Binding.bind(step2Stub.view)
            bindingPasswordStep12 = ResetPasswordStep12Binding.bind(step12Stub.view)
            actionBarBinding = ActionBarLayoutBinding.bind(root)
        }

        setContentView(binding.root)

        setupActionBar()

        // Called only after every binding and the toolbar are set, so presenter callbacks into
        // this view find them ready.
        initPresenter(presenter, this)
    }

    private fun setupActionBar() {
        setSupportActionBar(actionBarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Sets up the steps before the prefill, because prefillEmail may call showStep on the stepper
     * that startStepping configures.
     */
    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        setupSteps()
        prefillEmail()
    }

    private fun setupSteps() {

        this.redirected = intent.comeFromSelfcare

        binding.stepperView.apply {
            // The spread operator passes the array's two inputs as varargs.
            setNextClickListeners(*arrayOf(
                bindingPasswordStep1.emailInput,
                bindingPasswordStep2.passwordInput
            ))

            // Lets onStepChanged fill the verify step's email text.
            setOnStepChangedListener(this@ResetPasswordActivity)

            // The CREATE work ends later, on the main thread, and shows this step: a reset link starts on the change step.
            startStepping(if (intent.getSourceClass() == RedirectionActivity::class.java) R.id.resetPasswordChangeStep else R.id.resetPasswordEmailStep)

            // Goes through onEmailNextClicked rather than straight to the stepper so the self-care
            // branch can run.
            bindingPasswordStep1.nextButton.setOnClickListener { onEmailNextClicked(it) }
        }
    }

    private fun prefillEmail() {
        val email = intent.email

        if (email != null) {
            bindingPasswordStep1.emailInput.setText(email)
        }

        val sourceClass = intent.getSourceClass()
        if (sourceClass == RedirectionActivity::class.java) {
            // A redirect also shows the change step explicitly, on top of the start step chosen in
            // setupSteps.
            binding.stepperView.showStep(R.id.resetPasswordChangeStep)
            bindingPasswordStep1.emailInput.setText(email)
        }
    }

    /**
     * In the self-care case the step advances later, when the presenter calls returnToStepper
     * after the case request succeeds or fails.
     */
    private fun onEmailNextClicked(view: View) {
               if (redirected) presenter.createSelfCareCase()
                else binding.stepperView.showNext()
    }

    @OnStepWork(R.id.resetPasswordEmailStep, work = StepLifecycle.Work.VALIDATE)
    fun validateEmailStep(): Completable {
        // The contract may be null, in which case the presenter uses the app's contract code.
        val contractName: String? = intent.contract
        val email = bindingPasswordStep1.emailInput.text.trim()

        return presenter.sendResetEmail(contractName,email)
    }

    @OnStepWork(R.id.resetPasswordChangeStep, work = StepLifecycle.Work.VALIDATE)
    fun validateChangePasswordStep(): Completable {
        // The email comes from the step 1 input even when the flow starts on the change step, so
        // it relies on the prefill from the intent. The password is not trimmed.
        val email = bindingPasswordStep1.emailInput.text.trim()
        val password = bindingPasswordStep2.passwordInput.text

        return presenter.changePassword(email, password)
    }

    override fun onStepChanged(step: StepConfig) {
        if (step.id == R.id.resetPasswordVerifyStep) {
            bindingPasswordStep12.emailText.text = bindingPasswordStep1.emailInput.text.trim()
        }
    }

    override fun onFinished() {
        VLSDialog.Builder(this)
                .setTitle3(stringRes = R.string.reset_password_success_title)
                .setMessage(R.string.reset_password_success_message)
                .setPositiveButton(R.string.ok)
                .setResultListener(listener = { _, _ -> closeOnSuccess() })
                .create()
    }

    private fun closeOnSuccess() {
        // The main screen is opened before finish(), so the reset screen leaves the back stack.
        Navigator.openMain(this)
        finish()
    }

    override fun showEmailLoading() {
        // Locks the email input while the request runs; hideEmailLoading undoes this through
        // onTextEdited.
        bindingPasswordStep1.emailInput.setReadOnly()
    }

    override fun hideEmailLoading() {
        bindingPasswordStep1.emailInput.onTextEdited()
    }

    override fun showEmailInvalid() {
        VLSDialog.Builder(this)
            .setTitle3(stringRes = R.string.mail_invalid_title)
            .setMessage(message = getString(R.string.mail_check_invalid))
            .setPositiveButton(R.string.ok)
            .create()
    }

    override fun showPasswordLoading() {
        bindingPasswordStep2.passwordInput.setReadOnly()
    }

    override fun hidePasswordLoading() {
        bindingPasswordStep2.passwordInput.onTextEdited()
    }

    override fun showPasswordInvalid() {
        VLSDialog.Builder(this)
            .setTitle3(stringRes = R.string.password_invalid_title)
            .setMessage(message = getString(R.string.password_check_invalid))
            .setPositiveButton(R.string.ok)
            .create()
        // Runs right after the invalid-password dialog is created.
        bindingPasswordStep2.passwordInput.onFocusLost()
    }

    override fun showErrorDialog(error: Throwable) {
        AndroidUtils.showErrorDialog(this, error)
            .setTitle(R.string.reset_password_fail_title)
    }

    override fun returnToStepper() {
        // Advances one step whatever the self-care result was.
        binding.stepperView.showNext()
    }
}

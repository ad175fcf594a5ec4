/*
 * Hosts the sign-up stepper and keeps the email and the launching activity's class in a shared
 * ViewModel filled from the intent. A start from RedirectionActivity jumps straight to the
 * activation step. On restore at the activation step, the presenter checks verification and may
 * call showDoneStep. Finishing returns the email in the result intent, and first opens the main
 * screen when the source was sign-in or redirection.
 */
package com.telmerio.vls.app.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.bundle.email
import app.bundle.Navigator
import app.bundle.putEmail
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.app.redirect.RedirectionActivity
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.databinding.ActivitySignUpBinding
import com.telmerio.vls.databinding.SignUpDoneStepBinding
import com.telmerio.vls.databinding.SignUpPasswordStepBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepEvent
import com.telmerio.vls.widget.stepper.StepperView
import ui.extensions.getSourceClass
import javax.inject.Inject
import stepper.StepConfig

class SignUpActivity :
    HiltSignUpActivityBase(),
    OnStepEvent.StepCallbacks,
    SignUpView {

    companion object {
    }

    @Inject
    override lateinit var presenter: SignUpPresenterImpl

    /**
     * Assigned in onCreate; every callback that reads it assumes onCreate has already run.
     */
    lateinit var data: SignUpModule.SignUpViewModel

    lateinit var binding: ActivitySignUpBinding

    val stepperView: StepperView
        get() = binding.stepperView

    /**
     * Called from onPresenterRestore, so the stepper listener and stepping start there and not in
     * onCreate.
     */
    private fun setupStepper() {
        binding.stepperView.setOnStepChangedListener(this)
        binding.stepperView.startStepping()
    }

    private fun onCompleteClicked(stepper: StepperView, v: View) {
        // Only a SubscribeActivity source moves past the done step; any other source, including
        // null, finishes via navigateBack.
        when (data.targetActivity.value) {
            SubscribeActivity::class.java -> {
                stepper.showNext()
            }
            else -> {
                navigateBack()
            }
        }
    }

    override fun onFinished() {
        finishWithResult()
    }

    override fun showDoneStep() {
        binding.stepperView.showStep(R.id.signUpDoneStep)
    }

    fun showPasswordSteps() {
        // Of these four steps, only the several-contracts password step ends up enabled.
        binding.stepperView.setStepEnabled(R.id.signUpPasswordStep, enabled = false)
        binding.stepperView.setStepEnabled(R.id.signUpPasswordSameEmailOnSeveralContractsStep, enabled = true)
        binding.stepperView.setStepEnabled(R.id.signUpActivationStep, false)
        binding.stepperView.setStepEnabled(R.id.signUpDoneStep, false)
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        setupStepper()
        val email = data.email.value
        // The verification check runs only when the stepper is on the activation step. A null
        // email reaches checkEmailVerified, which ignores it.
        if (binding.stepperView.currentStepIndex == R.id.signUpActivationStep) {
            presenter.checkEmailVerified(email)
        }
    }

    fun finishWithResult(result: Int = Activity.RESULT_OK) {
        val targetActivity = data.targetActivity.value
        // The main screen opens before the result is set, but only for sign-in or redirection
        // sources. The result intent always carries the email, even when it is null.
        if (targetActivity == SignInActivity::class.java || targetActivity == RedirectionActivity::class.java) {
            Navigator.openMain(this)
        }

        val intent = Intent()
        intent.putEmail(data.email.value)
        setResult(result, intent)
        finish()
    }

    override fun showLoadingBar() {
        binding.loadingBar.showProgress()
    }

    override fun hideLoadingBar() {
        binding.loadingBar.showError()
    }

    override fun onBackPressed() {
        // Back asks for confirmation first; only the OK action calls super.onBackPressed, and
        // cancel keeps the user on the current step.
        VLSDialog.Builder(this)
            .setTitle3(R.string.dialog_exit_title_signup)
            .setMessage(R.string.dialog_exit_message_signup)
            .setNegativeButton(R.string.cancel)
            .setPositiveButton(R.string.ok)
            .setResultListener { action, _ ->
                if (action == VLSDialog.Action.OK) {
                    super.onBackPressed()
                }
            }
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is initialised before the binding is inflated, so it must not touch views
        // at this point.
        initPresenter(presenter, this)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // ViewModelProvider(this) returns the same ViewModel after a configuration change, but
        // email and target are still overwritten from the intent on each onCreate.
        data = ViewModelProvider(this).get(SignUpModule.SignUpViewModel::class.java)
        // The email is trimmed, and it stays null when the intent has none.
        data.email.value = intent.email?.trim()?.toString()
        data.targetActivity.value = intent.getSourceClass()
        // A start from a link does what a new intent from it does.
        if (savedInstanceState == null && data.targetActivity.value == RedirectionActivity::class.java) onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The target is replaced for every new intent; only a redirection intent also changes the
        // email and the step.
        data.targetActivity.value = intent.getSourceClass()
        if (data.targetActivity.value == RedirectionActivity::class.java) {
            data.email.value = intent.email
            // The email is written back into the activity's own intent, so later reads of intent
            // see it.
            this.intent.putEmail(data.email.value)
            binding.stepperView.showStep(R.id.signUpActivationStep)
        }
    }

    override fun onNextClicked(v: View) {
        super.onNextClicked(v)
    }

    fun navigateBack() {
        finishWithResult()
    }

    override fun onStepChanged(config: StepConfig) {
        // Wires each step as it appears: the password step's validate button acts as next, the
        // activation step hides the header and shows the email, and the done step's button goes to
        // onCompleteClicked.
        val view = binding.stepperView.getStepViewAt(config)
        when (config.id) {
            R.id.signUpPasswordStep -> {
                val passwordStepBinding = SignUpPasswordStepBinding.bind(binding.signUpPasswordStep.view)
                binding.stepperView.setNextClickListeners(passwordStepBinding.validateButtonStep2)
            }
            R.id.signUpActivationStep -> {
                binding.header.setVisibility(View.GONE)
                // The !! throws if the activation step layout has no subtitleTextView.
                view.findViewById<TextView>(R.id.subtitleTextView)!!
                    .text = data.email.value
            }
            R.id.signUpDoneStep -> {
                val doneStepBinding = SignUpDoneStepBinding.bind(binding.signUpDoneStep.view)
                val stepper = binding.stepperView
                stepper.setNextClickListener(doneStepBinding.completeAccountButton) { v2 ->
                    onCompleteClicked(stepper, v2)
                }
            }
        }
    }
}

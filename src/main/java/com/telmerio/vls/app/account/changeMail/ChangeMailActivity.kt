/*
 * Runs a two-step address change, with an entry step and a verify step that shows the entered text
 * back. onCreate inflates the root layout, binds both step layouts from views inside it, and hands
 * the presenter this activity as its view. onPresenterRestore then handles redirection and starts
 * stepping. When the entry step is validated, the trimmed text goes to presenter.submitEmail, and
 * the returned Completable becomes the step's result. The presenter calls back through the
 * ChangeMailView methods at the end.
 */
package com.telmerio.vls.app.account.changeMail

import android.os.Bundle
import android.view.View
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.redirect.RedirectionActivity
import com.telmerio.vls.databinding.ActivityChangeMailBinding
import com.telmerio.vls.databinding.ChangeMailStep12Binding
import com.telmerio.vls.databinding.ChangeMailStep1Binding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepEvent
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import ui.extensions.getSourceClass
import io.reactivex.rxjava3.core.Completable as ValidationSingle
import stepper.StepConfig as StepInfo
import javax.inject.Inject

class ChangeMailActivity : ChangeMailBaseActivity(), OnStepEvent.StepCallbacks, ChangeMailView {

    @Inject override lateinit var presenter: ChangeMailPresenter

    private lateinit var binding: ActivityChangeMailBinding
    private lateinit var bindingMailStep: ChangeMailStep1Binding
    private lateinit var bindingVerifyStep: ChangeMailStep12Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangeMailBinding.inflate(layoutInflater)
        // Both step bindings attach to views that already exist in the root binding, so they must
        // come after inflate.
        bindingMailStep = ChangeMailStep1Binding.bind(binding.b.view)
        bindingVerifyStep = ChangeMailStep12Binding.bind(binding.c.view)

        setContentView(binding.root)

        setupToolbar(binding, true)

        // All three lateinit bindings are assigned above this call; reading them earlier would
        // throw UninitializedPropertyAccessException.
        initPresenter(presenter, this)
    }

    /**
     * handleRedirection runs first, so any showStep call on binding.d happens before
     * startStepping.
     */
    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        handleRedirection()
        setupStepper()
    }

    private fun setupStepper() {
        // Both views of bindingMailStep are registered as next-click triggers before this activity
        // becomes the step-change listener.
        binding.d.setNextClickListeners(bindingMailStep.b, bindingMailStep.c)
        binding.d.setOnStepChangedListener(this)

        binding.d.startStepping()
    }

    private fun handleRedirection() {
        val sourceClass = intent.getSourceClass()

        // Only a launch from RedirectionActivity selects the mail step explicitly; any other
        // source class leaves the starting step to binding.d.
        if (sourceClass == RedirectionActivity::class.java) {
            binding.d.showStep(R.id.changeMailStep)
        }
    }

    // OnStepEvent implementation
    override fun onStepChanged(step: StepInfo) {
        if (step.id == R.id.changeMailVerifyStep) {
            bindingVerifyStep.b.text = bindingMailStep.b.text.trim()
        }
    }

    /**
     * The super<OnStepEvent.StepCallbacks> qualifier selects the interface's default body.
     */
    override fun onFinished() = super<OnStepEvent.StepCallbacks>.onFinished()

    override fun onNextClicked(view: View) = super<OnStepEvent.StepCallbacks>.onNextClicked(view)

    // Submits the entered mail when the mail step is validated

    @OnStepWork(step = R.id.changeMailStep, work = StepLifecycle.Work.VALIDATE)
    fun validateChangeMailStep(): ValidationSingle {
        // Trimmed the same way as onStepChanged, so the submitted and displayed addresses match.
        return presenter.submitEmail(bindingMailStep.b.text.trim())
    }

    // ChangeMailView impl
    override fun showLoading() = bindingMailStep.b.setReadOnly()
    /**
     * Pairs with showLoading; the presenter reaches both through its doOnSubscribe and
     * doOnTerminate hooks, so this also runs after an error.
     */
    override fun hideLoading() = bindingMailStep.b.onTextEdited()
    /**
     * The failure title is set on the dialog that showErrorDialog returns, replacing whatever
     * title it had.
     */
    override fun showError(error: Throwable) = AndroidUtils.showErrorDialog(this, error).setTitle(R.string.change_mail_fail_title)
    override fun showInvalidEmailError() {
        VLSDialog.Builder(this)
            .setTitle(R.string.mail_invalid_title)
            .setMessage(getString(R.string.mail_check_invalid))
            .setPositiveButton(R.string.ok)
            .create()
    }

}

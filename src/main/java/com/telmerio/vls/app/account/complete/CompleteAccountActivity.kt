/*
 * Walks the user through a form that completes their account: civility, first name, last name and
 * birthday, and also phone number, a personal identifier step and a done step. A stepper view
 * drives the form. The presenter is created in onCreate. onPresenterRestore then wires the stepper
 * and starts the presenter. showAccount prefills the fields from an Account, and refreshAccount
 * picks which optional steps are enabled and restarts from the first step. The stepper calls
 * methods annotated with OnStepEvent and OnStepWork by step id. Each validator either shows a
 * dialog and fails with StepException.Validation, or hands the value to the presenter and
 * completes. onStepChanged reads the civility choice and first name entered earlier to personalise
 * the later steps.
 */
package com.telmerio.vls.app.account.complete

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Account.Sex
import com.telmerio.vls.app.offers.OffersActivity
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.databinding.ActivityCompleteAccountBinding
import com.telmerio.vls.databinding.CivilityChoiceBoxBinding
import com.telmerio.vls.databinding.CompleteAccountStep1Binding
import com.telmerio.vls.databinding.CompleteAccountStep2Binding
import com.telmerio.vls.databinding.CompleteAccountStep3Binding
import com.telmerio.vls.databinding.CompleteAccountStep4Binding
import com.telmerio.vls.databinding.CompleteAccountStep5Binding
import com.telmerio.vls.databinding.CompleteAccountStep6Binding
import com.telmerio.vls.databinding.CompleteAccountStepPersonalIdentifierBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.CivilityChoiceBox
import com.telmerio.vls.widget.stepper.OnStepEvent
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepException
import com.telmerio.vls.widget.stepper.StepLifecycle
import app.bundle.Navigator
import app.config.AppSettings
import app.ui.binding.setVisibility
import ui.extensions.getSourceClass
import dates.CalendarUtils
import app.util2.DefaultLocationProvider
import stepper.StepConfig
import io.reactivex.rxjava3.core.Completable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Serves as the presenter's CompleteAccountView. It is also the StepCallbacks target, so the
 * stepper reports step changes through onStepChanged.
 */
class CompleteAccountActivity : CompleteAccountBaseActivity(), CompleteAccountView, OnStepEvent.StepCallbacks {

    @Inject
    override lateinit var presenter: CompleteAccountPresenter

    /**
     * Its contract features decide whether the personal identifier step is enabled and whether the
     * "other" civility choice is visible.
     */
    @Inject
    lateinit var behavior: AppSettings

    /**
     * These bindings are assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException. The phone number and personal identifier step bindings
     * are not kept; onStepChanged binds them each time those steps are entered.
     */
    private lateinit var binding: ActivityCompleteAccountBinding
    private lateinit var civilityStepBinding: CompleteAccountStep1Binding
    private lateinit var firstNameStepBinding: CompleteAccountStep2Binding
    private lateinit var lastNameStepBinding: CompleteAccountStep3Binding
    private lateinit var birthdayStepBinding: CompleteAccountStep4Binding
    private lateinit var doneStepBinding: CompleteAccountStep6Binding
    /**
     * isReady returns this value; nothing in this class reassigns it.
     */
    private var backEnabled: Boolean = true

    /**
     * Registers the buttons and the name inputs whose action advances the stepper. It reads the
     * step bindings, so it must run after onCreate has bound them.
     */
    private fun setupStepper() {
        binding.stepperView.setNextClickListeners(
            civilityStepBinding.validateButtonStep1,
            lastNameStepBinding.lastNameInput,
            firstNameStepBinding.firstNameInput,
            firstNameStepBinding.validateButtonStep2,
            lastNameStepBinding.validateButtonStep3,
            birthdayStepBinding.validateButtonStep4
        )
        // Without this registration, onStepChanged would never be called and later steps would
        // keep stale titles and hints.
        binding.stepperView.setOnStepChangedListener(this)
    }

    override fun onFinished() {
        finish()
    }

    override fun showAccount(account: Account) {
        // Choice box indices are one lower than the sex index
        civilityStepBinding.civilityChoiceBox.selectChoice(
            Sex.indexOf(account.sex) - 1,
            false
        )

        lastNameStepBinding.lastNameInput.setText(account.lastName, false)
        firstNameStepBinding.firstNameInput.setText(account.firstName, false)
        // A missing birthday falls back to the current date minus 30 years, so the picker opens on
        // a plausible adult date.
        val date: Date? = account.birthday
        val calendar = date?.let { CalendarUtils.toCalendar(it) }
            ?: CalendarUtils.addYears(Calendar.getInstance(), -30)
        // Same pattern as the one set in onCreateBirthdayStep, so prefilled and picked dates
        // display alike.
        birthdayStepBinding.birthdayInput.setDate(calendar, "d MMMM yyyy")
    }

    override fun isReady(): Boolean {
        return backEnabled
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        // The stepper is wired before presenter.start() runs.
        setupStepper()
        presenter.start()
    }

    override fun showLoading() {
        binding.loadingBar.showProgress()
    }

    override fun hideLoading() {
        binding.loadingBar.showError()
    }

    override fun refreshAccount() {
        // The done step is skipped when coming from the subscription or offers screens
        binding.stepperView.setStepEnabled(
            R.id.completeAccountDoneStep,
            intent.getSourceClass() != SubscribeActivity::class.java &&
                    intent.getSourceClass() != OffersActivity::class.java
        )

        // The personal identifier step is shown only when the contract defines an
        // accountPersonalIdentifierType.
        binding.stepperView.setStepEnabled(
            R.id.completeAccountPersonalIdentifierStep,
            behavior.contract
                .features
                .accountPersonalIdentifierType != null
        )

        // Restarts from the first step so the stepper uses the freshly enabled or disabled set of
        // steps.
        binding.stepperView.goToFirstStep()
    }

    override fun onBackPressed() {
        // Back asks for confirmation first. The default back handling runs only on OK; cancelling
        // keeps the user in the form.
        VLSDialog.Builder(this)
            .setTitle(R.string.dialog_exit_title)
            .setMessage(R.string.dialog_exit_message)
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
        binding = ActivityCompleteAccountBinding.inflate(layoutInflater)

        // Each step binding wraps the view of a child of the main binding, so the main layout must
        // be inflated first.
        civilityStepBinding = CompleteAccountStep1Binding.bind(binding.civilityStep.view)
        firstNameStepBinding = CompleteAccountStep2Binding.bind(binding.firstNameStep.view)
        lastNameStepBinding = CompleteAccountStep3Binding.bind(binding.lastNameStep.view)
        birthdayStepBinding = CompleteAccountStep4Binding.bind(binding.birthdayStep.view)
        doneStepBinding = CompleteAccountStep6Binding.bind(binding.doneStep.view)

        setContentView(binding.root)
        setupToolbar(binding, true)
        // Runs last, after every binding exists, because the presenter later drives views through
        // these bindings.
        initPresenter(presenter, this)
    }

    @OnStepEvent(event = StepLifecycle.Event.ON_CREATE, step = R.id.completeAccountBirthdayStep)
    fun onCreateBirthdayStep() {
        birthdayStepBinding.birthdayInput.setDatePattern("d MMMM yyyy")
    }

    @OnStepEvent(event = StepLifecycle.Event.ON_CREATE, step = R.id.completeAccountCivilityStep)
    fun onCreateCivilityStep() {
        val civilityBinding = CivilityChoiceBoxBinding.bind(civilityStepBinding.civilityChoiceBox)
        val civilityOther = civilityBinding.civilityOther

        civilityOther.setVisibility(
            behavior.contract
                .features
                .isGenderOtherEnabled,
            true
        )

        civilityStepBinding.civilityChoiceBox.setOnChoiceChangedListener(object : CivilityChoiceBox.OnChoiceChangedListener {
            override fun onChoiceChanged(choice: Int) {
                // A choice of -1 means nothing is selected and is ignored.
                if (choice != -1) {
                    binding.stepperView.refreshSteps()
                    // Raise the selected choice above the others
                    when (civilityStepBinding.civilityChoiceBox.choice) {
                        0 -> {
                            ViewCompat.setElevation(civilityBinding.choiceOne, resources.getDimension(R.dimen.toolbar_elevation))
                            ViewCompat.setElevation(civilityBinding.choiceTwo, 0f)
                            ViewCompat.setElevation(civilityOther, 0f)
                        }
                        1 -> {
                            ViewCompat.setElevation(civilityBinding.choiceTwo, resources.getDimension(R.dimen.toolbar_elevation))
                            ViewCompat.setElevation(civilityBinding.choiceOne, 0f)
                            ViewCompat.setElevation(civilityOther, 0f)
                        }
                        2 -> {
                            ViewCompat.setElevation(civilityBinding.choiceTwo, 0f)
                            ViewCompat.setElevation(civilityBinding.choiceOne, 0f)
                            ViewCompat.setElevation(civilityOther, resources.getDimension(R.dimen.toolbar_elevation))
                        }
                    }
                }
            }
        })
    }

    @OnStepEvent(event = StepLifecycle.Event.ON_CREATE, step = R.id.completeAccountDoneStep)
    fun onCreateDoneStep() {
        doneStepBinding.doneButton.setOnClickListener {
            // finish() removes this activity, so going back from offers does not return to the
            // completed form.
            Navigator.navigateTo(this@CompleteAccountActivity, R.id.nav_offers)
            finish()
        }
    }

    override fun onNextClicked(view: View) {
        super.onNextClicked(view)
    }

    @OnStepWork(step = R.id.completeAccountBirthdayStep, work = StepLifecycle.Work.VALIDATE)
    fun validateBirthdayStep(): Completable {
        // The check, dialog and presenter call all run when this method is called, not when the
        // Completable is subscribed. Only the read-only and onTextEdited hooks wait for
        // subscription.
        val date = birthdayStepBinding.birthdayInput.getDate()

        // A null date or one not before now shows the dialog and fails the step, so the stepper
        // does not advance.
        return if (date == null || !DefaultLocationProvider.isBeforeNow(date)) {
            VLSDialog.Builder(this)
                .setTitle(R.string.birthday_invalid_title)
                .setMessage(getString(R.string.birthday_invalid_message))
                .setPositiveButton(R.string.ok)
                .create()
            Completable.error(StepException.Validation())
        } else {
            presenter.setBirthDate(date)
            Completable.complete()
        }.doOnSubscribe { birthdayStepBinding.birthdayInput.setReadOnly() }
            .doFinally { birthdayStepBinding.birthdayInput.onTextEdited() }
    }

    @OnStepWork(step = R.id.completeAccountCivilityStep, work = StepLifecycle.Work.VALIDATE)
    fun validateCivilityStep(): Completable {
        // -1 means no civility is selected. Unlike the other validators, this one never makes its
        // input read-only.
        return if (civilityStepBinding.civilityChoiceBox.choice == -1) {
            VLSDialog.Builder(this)
                .setTitle(R.string.civility_invalid_title)
                .setMessage(getString(R.string.civility_invalid_message))
                .setPositiveButton(R.string.ok)
                .create()
            Completable.error(StepException.Validation())
        } else {
            // Sends the raw choice index. onStepChanged converts the same index with choice + 1
            // before calling Sex.fromOrdinal.
            presenter.setSex(civilityStepBinding.civilityChoiceBox.choice)
            Completable.complete()
        }
    }

    @OnStepWork(step = R.id.completeAccountFirstNameStep, work = StepLifecycle.Work.VALIDATE)
    fun validateFirstNameStep(): Completable {
        val firstName = firstNameStepBinding.firstNameInput.text
        // Uses the same isValidName rule as the last name step. The text reaches the presenter
        // only if it passes.
        return if (!DefaultLocationProvider.isValidName(firstName)) {
            VLSDialog.Builder(this)
                .setTitle(R.string.firstname_invalid_title)
                .setMessage(getString(R.string.firstname_invalid_message))
                .setPositiveButton(R.string.ok)
                .create()

            Completable.error(StepException.Validation())
        } else {
            presenter.setFirstName(firstName)
            Completable.complete()
        }
            .doOnSubscribe { firstNameStepBinding.firstNameInput.setReadOnly() }
            .doFinally { firstNameStepBinding.firstNameInput.onTextEdited() }
    }

    @OnStepWork(step = R.id.completeAccountLastNameStep, work = StepLifecycle.Work.VALIDATE)
    fun validateLastNameStep(): Completable {
        val lastName = lastNameStepBinding.lastNameInput.text
        // Mirrors validateFirstNameStep, including read-only during the step's work and
        // onTextEdited afterwards.
        return if (!DefaultLocationProvider.isValidName(lastName)) {
            VLSDialog.Builder(this)
                .setTitle(R.string.lastname_invalid_title)
                .setMessage(getString(R.string.lastname_invalid_message))
                .setPositiveButton(R.string.ok)
                .create()

            Completable.error(StepException.Validation())
        } else {
            presenter.setLastName(lastName)
            Completable.complete()
        }
            .doOnSubscribe { lastNameStepBinding.lastNameInput.setReadOnly() }
            .doFinally { lastNameStepBinding.lastNameInput.onTextEdited() }
    }

    override fun showError(error: Throwable) {
        binding.loadingBar.showException(error)
    }

    override fun onStepChanged(step: StepConfig) {
        when (step.id) {
            R.id.completeAccountFirstNameStep -> {
                // Choice box index 0 becomes ordinal 1 here, so choice -1 would ask for ordinal 0.
                val sex = Sex.fromOrdinal(civilityStepBinding.civilityChoiceBox.choice + 1)
                val civility = getString(
                    if (sex == Sex.MALE)
                        R.string.civility_mr
                    else
                        R.string.civility_ms
                )
                firstNameStepBinding.civilityTextView.text = getString(R.string.complete_account_step_2_title, civility)
                firstNameStepBinding.civilityTextView.setVisibility(
                    sex == Sex.MALE || sex == Sex.FEMALE,
                    true
                )
            }
            R.id.completeAccountLastNameStep -> {
                val firstName = firstNameStepBinding.firstNameInput.text
                // The title repeats the first name typed in the previous step, read again each
                // time this step is entered.
                lastNameStepBinding.lastNameTitle.text = getString(R.string.complete_account_step_3_title, firstName)
            }
            R.id.completeAccountPhoneNumberStep -> {
                val firstName = firstNameStepBinding.firstNameInput.text
                // This local binding shadows the field, which is why the stepper is reached
                // through this.binding. The step's next button is registered on entry rather than
                // in setupStepper.
                val binding = CompleteAccountStep5Binding.bind(binding.phoneNumberStep.view)

                binding.phoneNumberText.text = getString(R.string.placeholder_with_comma, firstName)
                this.binding.stepperView.setNextClickListeners(
                    binding.validateButtonStep5
                )
            }

            R.id.completeAccountBirthdayStep -> {
                val sex = Sex.fromOrdinal(civilityStepBinding.civilityChoiceBox.choice + 1)
                val firstName = firstNameStepBinding.firstNameInput.text
                birthdayStepBinding.birthdayText.text = getString(R.string.placeholder_with_comma, firstName)
                // The hint follows the selected civility: the Mr hint for MALE, the Mme hint for
                // any other value.
                birthdayStepBinding.birthdayInput.setHint(
                    if (sex == Sex.MALE)
                        R.string.complete_account_step_4_hint_mr
                    else
                        R.string.complete_account_step_4_hint_mme
                )
            }

            R.id.completeAccountPersonalIdentifierStep -> {
                val firstName = firstNameStepBinding.firstNameInput.text
                // Bound on entry, like the phone step, and its validate button is registered with
                // the stepper at that point.
                val binding = CompleteAccountStepPersonalIdentifierBinding.bind(binding.personalIdentifierStep.view)

                this.binding.stepperView.setNextClickListeners(
                    binding.validateButtonStepPersonalIdentifier
                )
                binding.personalIdentifierText.text = getString(R.string.placeholder_with_comma, firstName)
            }

            R.id.completeAccountDoneStep -> {
                // Entering the done step hides doneStepContainer; the done button itself was wired
                // in onCreateDoneStep.
                binding.doneStepContainer.visibility = View.GONE
            }
        }
    }
}

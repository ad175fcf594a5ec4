/*
 * Personal-identifier step of the account-completion stepper. It shows the identifier field and
 * gives the injected presenter its text through getPersonalIdentifier. It makes the field
 * read-only while loading. The presenter is bound to this fragment's lifecycle on attach, and the
 * step's validate work is presenter.save().
 */
package com.telmerio.vls.app.account.complete.step.personalIdentifier

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.personalid.PersonalIdentifierActions
import app.account.personalid.PersonalIdentifierView
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.databinding.CompleteAccountStepPersonalIdentifierBinding
import com.telmerio.vls.ljubljana.R
import com.telmerio.vls.widget.stepper.OnStepWork
import com.telmerio.vls.widget.stepper.StepLifecycle
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class PersonalIdentifierStepFragment : PersonalIdentifierStepBaseFragment<CompleteAccountStepPersonalIdentifierBinding>(), PersonalIdentifierView {

    @Inject override lateinit var presenter: PersonalIdentifierActions

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CompleteAccountStepPersonalIdentifierBinding {
        return CompleteAccountStepPersonalIdentifierBinding::inflate
    }

    override fun showLoading() {
        requireBinding().b.setReadOnly()
    }

    /**
     * Calls onTextEdited on the field, the counterpart to setReadOnly in showLoading.
     */
    override fun hideProgress() {
        requireBinding().b.onTextEdited()
    }

    override fun getPersonalIdentifier(): String {
        return requireBinding().b.text
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The lateinit presenter must be injected by this point, or accessing it throws
        // UninitializedPropertyAccessException.
        bindLifecycle(presenter, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().b.setHint(getString(R.string.complete_account_step_personal_identifier_hint))
    }

    /**
     * The stepper finds this method through the annotation. The returned Completable is not
     * subscribed here.
     */
    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep(): Completable {
        return presenter.save()
    }

    /**
     * The error's own content is not used; the dialog always takes the fixed invalid-identifier
     * title and message.
     */
    override fun showError(error: Throwable) {
        VLSDialog.Builder(requireContext())
                .setTitle(R.string.personal_identifier_invalid_title)
                .setMessage(getString(R.string.personal_identifier_invalid_message))
                .setPositiveButton(R.string.ok)
                .create()
    }
}

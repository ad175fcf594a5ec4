/*
 * Shows the FAQ list and the customer-service contact buttons as the view of an injected
 * presenter. The presenter is bound to the lifecycle in onAttach, the adapter is built in onCreate
 * and attached in onViewCreated, and onPresenterRestore sets contact-button visibility from
 * settings before starting the presenter. Button taps are forwarded to the presenter, and the
 * FaqsView methods here (list, loading, chat, mail and dialing) are what it can call back. Private
 * extensions at the end map the names read here onto other members.
 */
package com.telmerio.vls.app.faqs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.vls.app.salesforceChat.SalesforceChatUtils
import com.telmerio.vls.databinding.FragmentFaqsBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import app.bundle.putFaqDetail
import extensions.sendMail
import app.util2.FileSaver
import javax.inject.Inject
import app.solnerio.SolneRioDialog
import decoration.ListDividerDecoration
import app.ui.binding.setVisibility

class FaqsFragment : HiltFaqsFragment<FragmentFaqsBinding>(), FaqsView {

    @Inject
    override lateinit var presenter: FaqsPresenter

    @Inject
    lateinit var behavior: AppSettings

    /**
     * Built in onCreate and read by setupViews from onViewCreated, so that order must hold or the
     * lateinit read throws.
     */
    private lateinit var mAdapter: FaqAdapter

    private var backEnabled: Boolean = true

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaqsBinding = FragmentFaqsBinding::inflate

    private fun initAdapters() {
        mAdapter = FaqAdapter().apply {
            // Items with an empty contents list are ignored; others open a detail dialog as a
            // child of this fragment, with the FAQ in its arguments.
            setOnItemClickListener { _, item, _ ->
                if (item.contents.isNotEmpty())
                    FaqDetailDialogFragment().apply {
                        arguments = Bundle().apply { putFaqDetail(item) }
                        show(this@FaqsFragment.childFragmentManager, SolneRioDialog::class.simpleName)
                    }
            }
        }
    }

    private fun setupViews() {
        requireBinding().faqsList.addItemDecoration(ListDividerDecoration(requireContext()))
        requireBinding().faqsList.setHasFixedSize(true)
        requireBinding().faqsList.adapter = mAdapter

        // Each contact button only forwards the tap to the presenter.
        requireBinding().subscriptionProblemChat.setOnClickListener {
            presenter.onChatRequested()
        }

        requireBinding().subscriptionProblemMail.setOnClickListener {
            presenter.onMailRequested()
        }

        requireBinding().subscriptionProblemCall.setOnClickListener {
            presenter.onCallRequested()
        }

        requireBinding().subscriptionProblemCallHandicap.setOnClickListener {
            presenter.onHandicapCallRequested()
        }
    }

    private fun updateVisibility() {
        // A contact button is shown only when its setting exists: a non-null chat id or phone
        // number, or a true mail flag.
        val chatNumber = behavior.contract.customerService.chatId
        val mailEnabled = behavior.contract.customerService.isMailEnabled
        val callNumber = behavior.contract.customerService.phoneNumber
        val handicapCallNumber = behavior.contract.customerService.handicapPhoneNumber

        requireBinding().subscriptionProblemChat.setVisibility(chatNumber != null)
        requireBinding().subscriptionProblemMail.setVisibility(mailEnabled)
        requireBinding().subscriptionProblemCall.setVisibility(callNumber != null)
        requireBinding().subscriptionProblemCallHandicap.setVisibility(handicapCallNumber != null)
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
        super.onPresenterRestore(savedInstanceState)
        // Visibility depends only on settings, not loaded data, so it is set before the presenter
        // starts.
        updateVisibility()
        presenter.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindLifecycle(presenter, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapters()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun hideLoading() {
        requireBinding().loadingBar.hide()
    }

    override fun showFaqs(faqs: List<Faq>) {
        mAdapter.setItems(faqs)
    }

    override fun showError(throwable: Throwable) {
        // Only switches the loading bar to its error state; the throwable is not read.
        requireBinding().loadingBar.showError()
    }

    override fun showLoading() {
        requireBinding().loadingBar.show()
    }

    override fun openChat() {
        // Passes the configured chat id with accountManager's email and id; activity is null if
        // the fragment is detached.
        SalesforceChatUtils.checkAgentAvailabilityAndOpenChat(
            activity,
            behavior.contract.customerService.chatId,
            accountManager.email,
            accountManager.id
        )
    }

    override fun openMail(data: SendMailData?) {
        // Null data shows a short error toast instead of calling sendMail.
        if (data == null) {
            Toast.makeText(requireContext(), R.string.live_data_error_title, Toast.LENGTH_SHORT).show()
        } else {
            activity?.sendMail(data)
        }
    }

    override fun dialPhone(phone: String?) {
        Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            data = Uri.parse("tel:${phone}")
            FileSaver.startIntent(requireContext(), this)
        }
    }

    override fun dialHandicapPhone(phone: String?) {
        Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${phone}")
            FileSaver.startIntent(requireContext(), this)
        }
    }

    override fun isReady(): Boolean {
        return backEnabled
    }
}

// The names this screen reads, on the types that hold them under other names.

private val contract.Contract.customerService: app.contract2.AppConfig get() = settings

/**
 * Each of these extensions only renames a field: customerService reads settings, and these read
 * emailCrcEnabled, phone1 and deaf.
 */
private val app.contract2.AppConfig.isMailEnabled: Boolean get() = emailCrcEnabled

private val app.contract2.AppConfig.phoneNumber: String? get() = phone1

private val app.contract2.AppConfig.handicapPhoneNumber: String? get() = deaf

/**
 * Delegates to launchChooser with the same context and intent.
 */
private fun FileSaver.startIntent(context: android.content.Context, intent: Intent) = launchChooser(context, intent)

private fun com.telmerio.cyclocity.vls.core.widget.LoadingBar.show() = showProgress()

/*
 * Shows the self-care screen for getting a subscription proof from a list of sales. Selecting a
 * sale forwards it to the injected presenter, and any ReportDocument passed to showDocument is
 * opened through FileSaver with the fragment's context.
 */
package com.telmerio.vls.app.selfcare.subscription.proof

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.vls.databinding.FragmentSelfCareSalesBinding
import com.telmerio.vls.ljubljana.R
import app.report.ReportDocument
import app.util2.FileSaver
import app.sales.selfcare.SaleSelectionListener
import subscriptionproof.SubscriptionProofPresenter
import subscriptionproof.SubscriptionProofView
import app.ui.binding.setVisibility
import javax.inject.Inject

class SelfCareSubscriptionProofFragment: SubscriptionProofFragmentBase(), SubscriptionProofView {

    @Inject
    override lateinit var presenter: SubscriptionProofPresenter

    /**
     * Forwards every sale selection to the presenter. presenter is lateinit, so it must be
     * injected before a selection arrives or the access throws.
     */
    private val saleClickListener = object: SaleSelectionListener {
        override fun onSaleSelected(sale: Sale) = presenter.onSaleSelected(sale)
    }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSalesBinding
        get() = FragmentSelfCareSalesBinding::inflate

    override val emptyMessageRes: Int = R.string.selfcare_no_sales_for_subscription_message

    override val listener: SaleSelectionListener
        get() = saleClickListener

    override fun showDocument(document: ReportDocument) {
        FileSaver.openDocument(requireContext(), document)
    }

    /**
     * Fills the shared sales layout with proof-specific texts and hides its description before
     * calling super, so the base class's onViewCreated runs with these texts already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with (binding) {
            title.text = getString(R.string.selfcare_subscription_proof)
            description.setVisibility(false)
            question.text = getString(R.string.selfcare_subscription_proof_choice)
        }

        super.onViewCreated(view, savedInstanceState)
    }
}

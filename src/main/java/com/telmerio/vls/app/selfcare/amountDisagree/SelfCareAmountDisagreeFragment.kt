/*
 * Lists the user's sales for the self-care "amount disagree" flow and opens a detail screen for
 * the tapped sale. SelfCareAmountDisagreeBaseFragment gets what it needs from this fragment
 * through overrides: the layout inflater, the empty-list message, the click listener and the
 * injected presenter. A tapped sale is put into a bundle, and navigation runs only if the action
 * exists from the current destination.
 */
package com.telmerio.vls.app.selfcare.amountDisagree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.vls.databinding.FragmentSelfCareSalesBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.navigateIfDestinationExists
import app.bundle.putSale
import app.sales.selfcare.SalesPresenter
import app.ui.binding.setVisibility
import app.sales.SelfCareFragmentInjector
import javax.inject.Inject

class SelfCareAmountDisagreeFragment : SelfCareAmountDisagreeBaseFragment() {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as SelfCareFragmentInjector).inject(this)

    /**
     * Injected by injectMembers and handed to the base fragment through salesPresenter.
     */
    @Inject
    override lateinit var presenter: SalesPresenter

    /**
     * Ignores the clicked view and position and forwards only the sale. The trailing Unit makes
     * the lambda match the (View, Sale, Int) -> Unit type it is exposed as.
     */
    private val onSaleClickListener = { _: View, sale: Sale, _: Int ->
        val bundle = Bundle().apply {
            putSale(sale)
        }
        findNavController()
            .navigateIfDestinationExists(R.id.action_selfCareAmountDisagreeFragment_to_SelfCareAmountDisagreeDetailFragment,
                                         bundle)
        Unit
    }

    override val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSalesBinding
        get() = FragmentSelfCareSalesBinding::inflate

    override val noSalesMessageRes: Int
        get() = R.string.selfcare_no_sales_for_trip_message

    override val saleClickListener: (View, Sale, Int) -> Unit
        get() = onSaleClickListener

    override val salesPresenter: SalesPresenter
        get() = presenter

    /**
     * The header texts and the visible description are set before the base class's onViewCreated
     * runs, so they are in place when its own setup starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.text = getString(R.string.selfcare_amount_disagree)
        binding.description.setVisibility(true)
        binding.description.text = getString(R.string.selfcare_amount_disagree_subtitle)
        binding.selectionTitle.text = getString(R.string.selfcare_amount_disagree_select_trip)
        super.onViewCreated(view, savedInstanceState)
    }
}

/*
 * Lists sales for the selfcare area and, when one is tapped, asks the injected presenter for that
 * sale's payment proof. `saveFile` is the view hook that writes a proof stream to a file and opens
 * it. The header texts and the empty-list message are the only screen-specific values supplied to
 * the shared base.
 */
package com.telmerio.vls.app.selfcare.paymentProof

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.vls.databinding.FragmentSelfCareSalesBinding
import com.telmerio.vls.ljubljana.R
import app.util2.FileSaver
import app.selfcare.paymentproof.PaymentProofPresenter
import app.selfcare.paymentproof.PaymentProofView
import app.sales.selfcare.SaleSelectionListener
import app.ui.binding.setVisibility
import java.io.IOException
import java.io.InputStream
import app.selfcare.paymentproof.PaymentProofFragmentInjector
import javax.inject.Inject

class SelfCarePaymentProofFragment : PaymentProofBaseFragment(),
    PaymentProofView {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as PaymentProofFragmentInjector).inject(this)

    @Inject
    override lateinit var presenter: PaymentProofPresenter

    @Throws(IOException::class)
    override fun saveFile(stream: InputStream, fileName: String) {
        FileSaver.saveStreamAndOpen(requireContext(), stream, fileName)
    }

    override val saleListener = object : SaleSelectionListener {
        override fun onSaleSelected(sale: Sale) {
            // Passes the selected sale to the presenter as it is, with no check of its own.
            presenter.requestPaymentProof(sale)
        }
    }

    override val noSalesMessage: Int = R.string.selfcare_no_sales_for_trip_message

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSalesBinding =
        FragmentSelfCareSalesBinding::inflate

    /**
     * The labels are set before `super.onViewCreated`, so the base class's setup runs with these
     * texts already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            title.text = getString(R.string.selfcare_payment_proof)
            description.setVisibility(false)
            downloadButton.text = getString(R.string.selfcare_download_proof_payment)
        }

        super.onViewCreated(view, savedInstanceState)
    }
}

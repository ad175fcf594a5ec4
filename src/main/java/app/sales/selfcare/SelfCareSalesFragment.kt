/*
 * Base screen for sales lists that wires a SaleAdapter to a SalesPresenter. Subclasses supply the
 * presenter and may supply a download listener, an empty-list message and a row click handler. The
 * presenter is started once the list is set up and stopped when the view is destroyed.
 */
package app.sales.selfcare

import android.os.Bundle
import android.view.View
import app.selfcare.base.SelfCareBaseFragment
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.vls.databinding.FragmentSelfCareSalesBinding
import com.telmerio.vls.ljubljana.R

abstract class SelfCareSalesFragment : SelfCareBaseFragment<FragmentSelfCareSalesBinding>(), SalesView {

    abstract override val presenter : SalesPresenter

    private  lateinit var adapter: SaleAdapter

    protected open val listener: SaleSelectionListener? = null

    protected open val emptyMessageRes = R.string.empty_list

    protected open val itemClickHandler : ((View, Sale, Int) -> Unit)? = null

    private fun setupRecyclerView() {
        // Row selection is SINGLE only when a click handler is given, and the download button
        // appears only when listener is non-null.
        adapter = SaleAdapter(requireContext(), emptyMessageRes, listener)
            .apply {
                setOnItemClickListener(itemClickHandler)
                setSelectionMode(if (itemClickHandler == null) SelectionMode.NONE else SelectionMode.SINGLE)
            }
        binding.recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before onStart2, because showSales writes to the lateinit
        // adapter.
        setupRecyclerView()
        presenter.onStart2()
    }

    override fun showSales(sales: List<Sale>) {
        adapter.setItems(sales)
    }
}

package com.telmerio.vls.app.selfcare.amountDisagree

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sales.selfcare.SalesPresenter
import app.sales.selfcare.SelfCareSalesFragment
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.vls.databinding.FragmentSelfCareSalesBinding

/**
 * The sales list under the names the amount-disagree screen gives its inflater, empty message and
 * row click handler.
 */
abstract class SelfCareAmountDisagreeBaseFragment : SelfCareSalesFragment() {

    abstract val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSalesBinding

    abstract val noSalesMessageRes: Int

    abstract val saleClickListener: (View, Sale, Int) -> Unit

    // The injected presenter, exposed again under this name.
    abstract val salesPresenter: SalesPresenter

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSalesBinding
        get() = bindingInflate

    override val emptyMessageRes: Int
        get() = noSalesMessageRes

    override val itemClickHandler: ((View, Sale, Int) -> Unit)?
        get() = saleClickListener
}

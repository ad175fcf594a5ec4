/*
 * Each SelfCareSalesFragment hook is adapted to the payment-proof names. The inflater, listener
 * and empty message forward to abstract members, which are read on every access.
 */
package com.telmerio.vls.app.selfcare.paymentProof

import android.view.LayoutInflater
import android.view.ViewGroup
import app.sales.selfcare.SaleSelectionListener
import app.sales.selfcare.SelfCareSalesFragment
import com.telmerio.vls.databinding.FragmentSelfCareSalesBinding

/**
 * The sales list under the names the payment-proof screen gives its inflater, download listener and
 * empty message.
 */
abstract class PaymentProofBaseFragment : SelfCareSalesFragment() {

    abstract fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSalesBinding

    abstract val saleListener: SaleSelectionListener

    abstract val noSalesMessage: Int

    /**
     * inflateBinding is called each time the base reads this property.
     */
    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSalesBinding
        get() = inflateBinding()

    /**
     * Never null here, although the base type allows null.
     */
    override val listener: SaleSelectionListener?
        get() = saleListener

    override val emptyMessageRes: Int
        get() = noSalesMessage
}

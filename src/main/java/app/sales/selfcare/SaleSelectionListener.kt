/*
 * Callback that reports the sale whose download button was tapped.
 */
package app.sales.selfcare

import com.telmerio.cyclocity.vls.domain.model.invoices.Sale

interface SaleSelectionListener {
    fun onSaleSelected (sale: Sale)
}

/*
 * Gives the self-care presenter its transaction and ongoing-trip use cases.
 */
package com.telmerio.vls.app.selfcare.list

import app.invoices.GetInvoiceRegulation
import app.usecase2.AccountTrips

interface SelfCareUseCases {

    fun getLoadTransactions(): GetInvoiceRegulation

    fun getLoadOngoingTrips(): AccountTrips
}

/*
 * Exposes the balance and invoice use cases that payments code reads.
 */
package com.telmerio.vls.app.payments

import app.invoices.GetAccount
import app.invoices.GetInvoices

interface PaymentsDataSource {
    fun getBalance(): GetAccount
    fun getTransactions(): GetInvoices
}

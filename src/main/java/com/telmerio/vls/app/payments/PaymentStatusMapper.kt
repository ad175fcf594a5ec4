/*
 * Maps invoice domain values to Android resource ids for the payments screens: a Status to a color
 * resource and to a label string, and a Sale.Nature to a label string. Each function is a pure,
 * exhaustive when with no else branch, so any new Status or Sale.Nature constant stops compilation
 * until it is mapped here.
 */
package com.telmerio.vls.app.payments

import androidx.annotation.StringRes
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale.Nature.*
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.vls.ljubljana.R

object PaymentStatusMapper {

    fun getStatusColor(
            status: Status
    ): Int {
        // Two separate groups both resolve to black, from the platform palette rather than the
        // app's own colors; only paid, paid-back and rejected statuses get a distinct color.
        return when (status) {
            Status.TO_CONTROL,
            Status.CANCELLED,
            Status.UNKNOWN -> android.R.color.black

            Status.TO_DO,
            Status.TO_INVOICE,
            Status.DOING -> android.R.color.black

            Status.PAID -> R.color.colorControlActivated

            Status.PAYBACKED,
            Status.PARTIALLY_PAYBACKED -> R.color.colorPrimaryDark

            Status.REJECTED -> R.color.colorError
        }
    }

    fun getStatusLabel(
            status: Status
    ): Int {
        return when (status) {
            // These three statuses share one label, R.string.empty, which is the same resource
            // getNatureLabel returns for a null nature.
            Status.TO_CONTROL,
            Status.CANCELLED,
            Status.UNKNOWN -> R.string.empty

            Status.TO_DO -> R.string.todo
            Status.DOING -> R.string.doing

            Status.PAID -> R.string.paid
            Status.PAYBACKED -> R.string.paybacked
            Status.PARTIALLY_PAYBACKED -> R.string.paybacked_partially
            Status.REJECTED -> R.string.rejected
            Status.TO_INVOICE -> R.string.to_invoice
        }
    }

    @StringRes
    fun getNatureLabel(
            nature: Sale.Nature?
    ): Int {
        return when (nature) {
            CAUTION -> R.string.caution
            NEW_BADGE -> R.string.edit_badge
            RENEWAL -> R.string.renewal
            RENEWAL_REDUCTION -> R.string.renewal_reduction
            CONSUMPTION -> R.string.consumption
            CONSUMPTION_REDUCTION -> R.string.consumption_reduction
            SERVICE -> R.string.service
            SUBSCRIPTION -> R.string.subscrip
            SUBSCRIPTION_REDUCTION -> R.string.subscription_reduction
            DEBIT_RECOVERY -> R.string.debit_recovery
            CREDIT_RECOVERY -> R.string.credit_recovery
            BIKE -> R.string.sale_nature_bike
            EQUIPMENT -> R.string.sale_nature_equipment
            INSURANCE -> R.string.sale_nature_insurance
            OPTION -> R.string.sale_nature_option
            REGULARIZATION -> R.string.regularization
            REFUND -> R.string.sale_nature_refund
            // A missing nature is mapped rather than rejected, so SalesAdapter can pass
            // item.nature straight in.
            null -> R.string.empty
        }
    }

}

/*
 * Shows a dialog that cannot be cancelled, listing the given subscriptions with the offers passed
 * to the adapter. Tapping a row stores a SELECT result whose intent carries that subscription,
 * then closes the dialog. onCreate inflates the binding before initWidgets, because initWidgets
 * reads it.
 */
package com.telmerio.vls.app.station.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bundle.putSubscription
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.vls.databinding.DialogSelectSubscriptionBinding
import decoration.ListDividerDecoration
import subscription.SubscriptionAdapter

class SelectSubscriptionDialog(
    context: Context,
    private val subscriptions: List<Subscription>,
    private val offers: List<Offer>
) : VLSDialog(context) {

    /**
     * Set in onCreate. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var binding: DialogSelectSubscriptionBinding

    private fun initWidgets() {
        val adapter = SubscriptionAdapter(offers).apply {
            setItems(subscriptions)
        }
        adapter.setOnItemClickListener { _, item, _ ->
            setResult(
                VLSDialog.Action.SELECT,
                Intent().apply { putSubscription(item) }
            )
            dismiss()
        }
        binding.listView.apply {
            // The qualifier picks the dialog's context. Inside apply, a bare context would resolve
            // to the list view's own context.
            addItemDecoration(ListDividerDecoration(this@SelectSubscriptionDialog.context))
            setAdapter(adapter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogSelectSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps do not close the dialog. In the code shown, only an item
        // tap dismisses it.
        setCancelable(false)

        initWidgets()
    }
}

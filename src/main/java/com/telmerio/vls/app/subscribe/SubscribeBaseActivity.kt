package com.telmerio.vls.app.subscribe

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentContainerView
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.base.BaseActivity
import com.telmerio.vls.app.pay.PayFragment
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.databinding.SubscribeBasketButtonBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.putOrder

/**
 * Shared base for subscription screens that host a payment panel and a basket menu item.
 */
abstract class SubscribeBaseActivity : BaseActivity() {

    var basketMenuItem: MenuItem? = null
    var basketBinding: SubscribeBasketButtonBinding? = null

    /**
     * Wraps the caller's PayListener so the layout is switched to hideNewPayment first. The
     * wrapped listener is called only from the block passed to transitionToEnd, never directly from onResult.
     */
    private class MotionPayListener(
        private val layout: MotionLayout,
        private val listener: PayListener
    ) : PayListener {

        override fun onResult(state: PayListener.State, throwable: Throwable?) {
            // hide the payment panel, then forward the result
            layout.transitionToState(R.id.hideNewPayment)
            layout.transitionToEnd { notifyListener(listener, state, throwable) }
        }

        private fun notifyListener(
            listener: PayListener,
            state: PayListener.State,
            throwable: Throwable?
        ) {
            listener.onResult(state, throwable)
        }
    }

    fun showPaymentFragment(
        payFragment: FragmentContainerView,
        motionLayout: MotionLayout,
        order: Order,
        listener: PayListener
    ) {
        motionLayout.transitionToState(R.id.showNewPayment)
        val fragment = payFragment.getFragment<PayFragment>()
        // Reuses the fragment's existing arguments bundle when present, so adding the order keeps
        // any other arguments.
        val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        arguments.putOrder(order)
        fragment.setPayListener(MotionPayListener(motionLayout, listener))
        // The order and listener are set before selectAuthorizationStep is called.
        fragment.selectAuthorizationStep()
    }

    /**
     * Both fields stay null until the menu is first prepared. basketBinding keeps its old value if
     * the item has no action view.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        basketMenuItem = menu.findItem(R.id.action_subscribe_basket)
        basketMenuItem?.actionView?.let { basketBinding = SubscribeBasketButtonBinding.bind(it) }
        return super.onPrepareOptionsMenu(menu)
    }
}

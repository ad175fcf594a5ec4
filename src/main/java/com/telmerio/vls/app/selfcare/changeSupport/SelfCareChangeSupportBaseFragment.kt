/*
 * Each PeriodsFragment hook is adapted to an abstract member that a subclass supplies: the
 * inflater, the row click listener and the selection callback. The getters read the abstract
 * property on every access and hold no copy.
 */
package com.telmerio.vls.app.selfcare.changeSupport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionListBinding
import subscriptions.periods2.PeriodsFragment

/**
 * The subscription list under the names the change-support screen gives its inflater, row click
 * handler and single-subscription hook.
 */
abstract class SelfCareChangeSupportBaseFragment : PeriodsFragment() {

    abstract val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSubscriptionListBinding

    abstract val subscriptionClickListener: (View, PeriodItem, Int) -> Unit

    abstract fun onSubscriptionSelected(periodItem: PeriodItem)

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSubscriptionListBinding
        get() = bindingInflate

    /**
     * Never null here, although the base type allows null.
     */
    override val itemClickListener: ((View, PeriodItem, Int) -> Unit)?
        get() = subscriptionClickListener

    /**
     * Every selection that PeriodsFragment reports is passed to onSubscriptionSelected unchanged.
     */
    override fun onPeriodItemSelected(periodItem: PeriodItem) = onSubscriptionSelected(periodItem)
}

/*
 * Each SubscriptionDetailFragment hook is adapted to the change-support names, the inflater and
 * the status rendering, which forward to abstract members. hideContent is offered to subclasses
 * for the error case.
 */
package com.telmerio.vls.app.selfcare.changeSupport.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionDetailBinding
import selfcare.subscription.SubscriptionDetailFragment

/**
 * The subscription detail under the names the change-support screen gives its inflater and status
 * rendering; an error hides the content.
 */
abstract class SelfCareChangeSupportDetailBaseFragment : SubscriptionDetailFragment() {

    abstract val bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSubscriptionDetailBinding

    abstract fun updateSubscriptionStatus(shouldHide: Boolean, subscriptionStatus: List<SubscriptionStatus>)

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSubscriptionDetailBinding
        get() = bindingInflate

    /**
     * The base's showErrorMessage flag reaches the subclass as shouldHide, with the list passed on
     * as is.
     */
    override fun renderStatuses(showErrorMessage: Boolean, selectableStates: List<SubscriptionStatus>) =
        updateSubscriptionStatus(showErrorMessage, selectableStates)

    /**
     * This only hides the header and the subscription button, using GONE so they free their space.
     * It reads binding, so call it only while the view is inflated.
     */
    protected fun hideContent() {
        binding.headerLayout.visibility = View.GONE
        binding.subscriptionButton.visibility = View.GONE
    }
}

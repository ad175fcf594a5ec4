/*
 * Lists subscription periods that can be terminated and passes the chosen period, inside a
 * navigation bundle, to the screen where the user writes a termination comment. The presenter is
 * bound to this fragment's lifecycle as soon as it attaches. A row click reaches the comment
 * screen through the item click listener. onPeriodItemSelected takes the same route but also arms
 * navigateOnStart, so that coming back to this list closes it too.
 */
package com.telmerio.vls.app.selfcare.subscription.terminate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionListBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.navigateIfDestinationExists
import app.bundle.putSubscriptionPeriod
import javax.inject.Inject
import subscriptions.periods2.PeriodsPresenter

class SelfCareSubscriptionTerminateListFragment : SubscriptionTerminateListFragmentBase() {
    @Inject
    override lateinit var presenter: PeriodsPresenter
    /**
     * Set only by onPeriodItemSelected and never cleared, so once armed, every later onStart of
     * this instance navigates up.
     */
    private var navigateOnStart: Boolean = false

    /**
     * This path leaves navigateOnStart untouched, so coming back after a row click keeps the list
     * on screen.
     */
    private val onSubscriptionClickListener: (View, PeriodItem, Int) -> Unit = { _, item, _ ->
        navigateToComment(item)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injected presenter must already be set here, because reading an unset lateinit
        // property throws.
        bindLifecycle(presenter, this)
    }

    override fun onStart() {
        super.onStart()
        if (navigateOnStart) {
            // Coming back after a period was chosen: leave this screen as well.
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            titleText.text = getString(R.string.selfcare_subscription_terminate)
            descriptionText.text = getString(R.string.selfcare_subscription_terminate_list)
            selectionText.text = getString(R.string.selfcare_subscription_terminate_choose)
        }

        super.onViewCreated(view, savedInstanceState)
    }

    private fun navigateToComment(item: PeriodItem) {
        // The chosen period reaches the comment screen only through this bundle.
        val bundle = Bundle().also {
            it.putSubscriptionPeriod(item)
        }
        navigateIfDestinationExists(
            navController = findNavController(),
            fragmentNavigationActionId = R.id.action_SelfCareSubscriptionTerminateFragment_to_TerminateComment,
            args = bundle,
        )
    }

    override fun onPeriodItemSelected(periodItem: PeriodItem) {
        navigateOnStart = true
        navigateToComment(periodItem)
    }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSubscriptionListBinding
        get() = FragmentSelfCareSubscriptionListBinding::inflate

    override val itemClickListener: (View, PeriodItem, Int) -> Unit
        get() = onSubscriptionClickListener
}

/*
 * Fills the final screen's texts from the injected use case output and action, then waits for the
 * user to leave. Titles are set in onResume and descriptions in onViewCreated. Each step checks
 * the action, and a CHANGE_BADGE action overrides the text written just before it. Clicking c
 * navigates to nav_map and finishes the hosting activity.
 */
package com.telmerio.vls.app.subscribe.step.done

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.databinding.SubscribeDoneStepBinding
import com.telmerio.vls.ljubljana.R
import app.bundle.Navigator
import app.subscribe2.SubscribeUseCase
import javax.inject.Inject

class DoneStepFragment : DoneStepBaseFragment<SubscribeDoneStepBinding>() {

    @Inject
    lateinit var loadDataUseCase: SubscribeUseCase

    @Inject
    lateinit var action: SubscribeAction

    override fun createBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean
    ) -> SubscribeDoneStepBinding {
        return SubscribeDoneStepBinding::inflate
    }

    override fun onResume() {
        super.onResume()
        if (action != SubscribeAction.MIGRATION && loadDataUseCase.output.periodItem != null) {
            requireBinding().d.setText(R.string.subscribe_step_2_3_title_2)
        }

        // Runs after the check above, so a CHANGE_BADGE action with a period item ends with the
        // badge title and not the period title.
        if (action == SubscribeAction.CHANGE_BADGE) {
            requireBinding().d.setText(R.string.badge_step_2_3_title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().c.setOnClickListener {
            Navigator.navigateTo(
                requireActivity(), R.id.nav_map
            )
            // Finishing after navigation means pressing back does not return to this finished
            // step.
            requireActivity().finish()
        }

        // The app's product name is the default; only a PARK offer whose title is non-null
        // replaces it.
        var product = getString(R.string.product_name)
        if (loadDataUseCase.output.offer.type == Offer.Type.PARK) {
            product = loadDataUseCase.output.offer.title ?: product
        }

        requireBinding().b.text =
            getString(R.string.subscribe_step_6_description, product)

        // For CHANGE_BADGE this overwrites the description set just above, and the product fills
        // both format arguments.
        if (action == SubscribeAction.CHANGE_BADGE) {
            requireBinding().b.text =
                getString(R.string.badge_step_2_3_badge_owner_description, product, product)
        }
    }
}

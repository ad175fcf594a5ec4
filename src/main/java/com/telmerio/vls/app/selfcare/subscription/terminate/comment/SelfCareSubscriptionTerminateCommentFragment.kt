/*
 * Collects a free-text comment for terminating one subscription period and submits it through the
 * presenter. The period comes from the fragment arguments in readIntentExtras. The submit button
 * is enabled only while the comment holds non-blank text. When the presenter calls back through
 * SelfCareResultView, showProgress moves to a loading screen. After that, showResult or
 * showFailure moves on to a shared final screen, whose bundle carries a success flag, a caption
 * and optional shop details.
 */
package com.telmerio.vls.app.selfcare.subscription.terminate.comment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseSubscriptionTerminate.SubscriptionConditionType
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionTerminateCommentBinding
import com.telmerio.vls.ljubljana.R
import contract.Contract
import app.bundle.appendJoined
import app.bundle.appendLine
import app.bundle.getSubscriptionPeriod
import app.bundle.navigateIfDestinationExists
import app.format.Formatting
import javax.inject.Inject
import app.selfcare.SelfCareResultView
import app.selfcare.SelfCareTerminatePresenter

class SelfCareSubscriptionTerminateCommentFragment :
    SubscriptionTerminateCommentFragmentBase<FragmentSelfCareSubscriptionTerminateCommentBinding>(),
    SelfCareResultView {

    @Inject
    override lateinit var presenter: SelfCareTerminatePresenter

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfCareSubscriptionTerminateCommentBinding
        get() = FragmentSelfCareSubscriptionTerminateCommentBinding::inflate

    /**
     * Set only when the arguments hold a period. Without one, submitting or building the
     * end-of-validity caption throws, because the lateinit property is still unset.
     */
    private lateinit var periodItem: PeriodItem

    private fun updateButtonState() {
        // isBlank counts whitespace-only input as empty, so a comment of three spaces keeps the
        // button disabled.
        binding.validateButton.isEnabled = !binding.commentInput.text.isBlank()
    }

    private fun createTextWatcher() =
        object : TextWatcher {
            // Only onTextChanged updates the button; the other two callbacks do nothing.
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) =
                updateButtonState()

            override fun afterTextChanged(editable: Editable?) = Unit
        }

    /**
     * Builds a multi-line address: street, complement, then postal code and city joined by one
     * space (for example "1000 Ljubljana"), then country. If either the shop or its address is
     * null, the result is an empty string.
     */
    private fun formatShopAddress(shop: Shop?): String =
        shop?.address?.run {
            buildString {
                appendLine(street)
                appendLine(complement)
                appendJoined(postalCode, city, delimiter = " ", skipIfAnyBlank = false)
                appendLine(country)
            }
        } ?: ""

    private fun setupListeners() {
        // The watcher fires only on later edits, so this first call sets the button to match any
        // text already in the field.
        updateButtonState()
        binding.commentInput.editText.addTextChangedListener(createTextWatcher())
        binding.validateButton.setOnClickListener { onSubmitClicked() }
    }

    private fun onSubmitClicked() {
        // Sends the current comment text; the outcome comes back through showProgress, showResult
        // or showFailure.
        presenter.submitTerminate(periodItem, binding.commentInput.text)
    }

    private fun navigateToFinal(
        isSuccess: Boolean,
        caption: String,
        hasCrcLink: Boolean = false,
        shopAddress: String? = null,
        shopTitle: String? = null,
    ) {
        // The title always comes from the subscription-terminate question. Shop address and title
        // keys are written only when non-null, so the final screen finds those keys absent rather
        // than holding null.
        val bundle = Bundle().also {
            it.putBoolean("RESPONSE", isSuccess)
            it.putInt("TITLE_DISPLAY", SelfCareQuestion.SUBSCRIPTION_TERMINATE.title)
            it.putString("TEXT_DISPLAY", caption)
            it.putBoolean("HAS_CRC_LINK", hasCrcLink)
            shopAddress?.let { address -> it.putString("SHOP_ADDRESS", address) }
            shopTitle?.let { title -> it.putString("SHOP_TITLE", title) }
        }

        // This action starts from the loading destination, which is the one showProgress navigates
        // to.
        navigateIfDestinationExists(
            navController = findNavController(),
            fragmentNavigationActionId = R.id.action_selfcare_loading_to_final,
            args = bundle,
        )
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        // A missing period leaves periodItem unset; the existing value is not cleared.
        arguments?.getSubscriptionPeriod()?.let {
            periodItem = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun showProgress() {
        navigateIfDestinationExists(
            navController = findNavController(),
            fragmentNavigationActionId = R.id.action_SelfCareSubscriptionTerminateCommentFragment_to_loading,
        )
    }

    /**
     * This is the only call that passes hasCrcLink as true.
     */
    override fun showFailure() =
        navigateToFinal(
            isSuccess = false,
            caption = getString(R.string.selfcare_try_again),
            hasCrcLink = true,
        )

    override fun showResult(
        contract: Contract,
        conditionType: SubscriptionConditionType?,
        shop: Shop?,
    ) {
        // A null condition type, or any type not listed below, falls to the else branch and shows
        // the failure screen.
        when (conditionType) {
            SubscriptionConditionType.LT_PARKING_IS_LESS_THAN_15D_AND_NOT_USED ->
                navigateToFinal(
                    isSuccess = true,
                    caption = getString(R.string.selfcare_subscription_terminate_final_closed),
                )
            // The caption includes the period's validityEnd, formatted with the
            // day/month/four-digit-year pattern.
            SubscriptionConditionType.LT_PARKING_IS_MORE_THAN_15D_OR_USED ->
                navigateToFinal(
                    isSuccess = true,
                    caption =
                    getString(
                        R.string.selfcare_subscription_terminate_final_close_at,
                        Formatting.Display.formatDate(periodItem.origin.validityEnd, "dd/MM/yyyy"),
                    ),
                )
            // This branch and the next share a caption, but only this one passes the shop address.
            // No branch passes a shop title.
            SubscriptionConditionType.BATTERY_SUBSCRIPTION ->
                navigateToFinal(
                    isSuccess = true,
                    caption =
                    getString(
                        R.string.selfcare_subscription_terminate_final_registered_battery,
                        getString(R.string.service_name),
                    ),
                    shopAddress = formatShopAddress(shop),
                )
            SubscriptionConditionType.BATTERY_DUBLINBIKES_SUBSCRIPTION ->
                navigateToFinal(
                    isSuccess = true,
                    caption =
                    getString(
                        R.string.selfcare_subscription_terminate_final_registered_battery,
                        getString(R.string.service_name),
                    ),
                )
            // This success branch has a fixed caption and no shop details.
            SubscriptionConditionType.VLD_SUBSCRIPTION ->
                navigateToFinal(
                    isSuccess = true,
                    caption = getString(R.string.selfcare_subscription_terminate_final_registered_vld),
                )
            else -> showFailure()
        }
    }
}

/*
 * Shows the final sign-up step. Once the view exists, it reads the shared sign-up view model to
 * learn whether the flow was entered from the subscription activity. It picks one of two
 * description texts from that answer and shows the offers button only when the flow did not start
 * there. Tapping the button asks the navigator for the offers destination on the host activity and
 * then ends this step's flow.
 */
package com.telmerio.vls.app.signup.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.Navigator
import app.ui.binding.setVisibility as setVisible
import com.telmerio.vls.app.signup.SignUpModule
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.databinding.SignUpDoneStepBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject

class SignUpDoneFragment : SignUpStepFragmentBase<SignUpDoneStepBinding>() {
    @Inject
    lateinit var data: SignUpModule.SignUpViewModel

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SignUpDoneStepBinding {
        return SignUpDoneStepBinding::inflate
    }

    fun navigateToOffers() {
        // Navigation is requested before finish(), so the offers destination is started from the
        // still-running host activity.
        Navigator.navigateTo(requireAppCompatActivity(), R.id.nav_offers)
        finish()
    }

    private fun onOffersButtonClick(view: View) {
        navigateToOffers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // True only when targetActivity holds exactly SubscribeActivity's class. A null or any
        // other class counts as not opened from subscribe, which shows the offers button.
        val openedFromSubscribe = data.targetActivity.value == SubscribeActivity::class.java
        requireBinding().description.setText(
            if (openedFromSubscribe) R.string.create_account_step_4_description_1
            else R.string.create_account_step_4_description_2
        )

        // The offers shortcut is only offered when the sign-up did not start from the subscription flow
        requireBinding().showOffersButton.setVisible(!openedFromSubscribe)
        requireBinding().showOffersButton.setOnClickListener { onOffersButtonClick(it) }
    }
}

/*
 * Screen where the user confirms or cancels closing their account. The validate button calls
 * presenter.unsubscribe(), and the presenter answers through onUnsubscribed or showError. Both
 * answers build the same kind of Bundle and follow the same navigation action to a final screen;
 * only the flags and texts differ. Cancel hands the host activity to onSelfCareBackPressed.
 */
package com.telmerio.vls.app.selfcare.unsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.bundle.navigateIfDestinationExists
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.FragmentSelfcareUnsubscribeBinding
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject
import app.selfcare.unsubscribe.UnsubscribePresenter
import app.selfcare.unsubscribe.UnsubscribeView

class SelfCareUnsubscribeFragment : UnsubscribeFragmentBase<FragmentSelfcareUnsubscribeBinding>(), UnsubscribeView {

    @Inject
    override lateinit var presenter: UnsubscribePresenter

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfcareUnsubscribeBinding get() {
        return FragmentSelfcareUnsubscribeBinding::inflate
    }


    /**
     * Packs the outcome under fixed string keys that the final screen reads. The title always
     * comes from SelfCareQuestion.UNSUBSCRIBE_ACCOUNT.
     */
    private fun navigateToFinal(
        response: Boolean,
        text: String,
        hasCrcLink: Boolean,
        hasLogout: Boolean = false,
        bottomText: String? = null
    ) {
        val bundle = Bundle()

        bundle.putBoolean("RESPONSE", response)
        bundle.putInt("TITLE_DISPLAY", SelfCareQuestion.UNSUBSCRIBE_ACCOUNT.title)
        bundle.putString("TEXT_DISPLAY", text)

        bundle.putBoolean("HAS_CRC_LINK", hasCrcLink)
        bundle.putBoolean("HAS_LOGOUT", hasLogout)

        // When there is no bottom text, the key is left out of the Bundle instead of being stored
        // as null.
        if (bottomText != null) {
            bundle.putString("BOTTOM_TEXT_DISPLAYED", bottomText)
        }

        val navController = findNavController()
        navigateIfDestinationExists(navController, R.id.action_self_care_unsubscribe_to_final, bundle)
    }

    override fun showError(error: Throwable) {
        val text = getString(R.string.selfcare_error_unsubscribe)
        // On failure there is no logout and no bottom text, and hasCrcLink is true.
        navigateToFinal(response = false, text = text, hasCrcLink = true)
    }

    override fun onUnsubscribed() {
        val text = getString(R.string.selfcare_unsubscribe_success)
        // The last argument is passed by position and fills bottomText, so a success adds a third
        // text below the main one and sets HAS_LOGOUT.
        navigateToFinal(response = true, text = text, hasCrcLink = false, hasLogout = true, getString(R.string.selfcare_unsubscribe_success_message))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.validateButton.setOnClickListener { presenter.unsubscribe() }
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // SelfCareListActivity.
        binding.cancelButton.setOnClickListener { onSelfCareBackPressed(requireActivity() as SelfCareListActivity) }
    }
}

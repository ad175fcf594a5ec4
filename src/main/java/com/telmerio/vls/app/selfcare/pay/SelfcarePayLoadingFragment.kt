/*
 * Opens the payment screen in card-edit mode as soon as this fragment's view exists, then turns
 * the returned result code into the next step. The launcher is a field initializer, so it is
 * registered before the fragment starts, which androidx requires before `launch` can be called.
 * The success dialog ends the host activity with result 5. The cancel path and the error dialog
 * both pop this fragment off the navigation back stack instead.
 */
package com.telmerio.vls.app.selfcare.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.pay.PayActivity
import com.telmerio.vls.databinding.FragmentSelfcarePayLoadingBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings
import app.bundle.putComeFromSelfcare
import app.bundle.putOrder
import javax.inject.Inject

class SelfcarePayLoadingFragment :
        SelfcarePayBaseFragment<FragmentSelfcarePayLoadingBinding>() {

    // Injects through this screen's own injector, which also fills the BaseFragment members.
    override fun injectMembers() = (generatedComponent() as SelfcarePayLoadingFragmentInjector).inject(this)

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfcarePayLoadingBinding =
            FragmentSelfcarePayLoadingBinding::inflate

    /**
     * Its `contractCode` becomes the order's beneficent in `launchPayment`, so injection must have
     * run before `onViewCreated`.
     */
    @Inject
    lateinit var behavior: AppSettings

    /**
     * Called first in `onViewCreated`, so the loading bar is already hidden while the payment
     * screen is in front.
     */
    fun stopLoading() {
        binding.loadingBar.hide()
    }

    /** Launcher for the card edition screen; its result is handled by `handleResult`. **/
    private val editLauncher =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
            ) {
                handleResult(it)
            }

    private fun handleResult(result: ActivityResult) {
                // RESULT_OK shows the success dialog, RESULT_CANCELED runs androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack(), and
                // 2 shows the error dialog; any other code is ignored.
                when (result.resultCode) {
                    FragmentActivity.RESULT_OK -> showCBEdited()
                    FragmentActivity.RESULT_CANCELED -> androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
                    // Code 2 is the only custom code mapped here; code 5 or any other value leaves
                    // this fragment showing with no follow-up.
                    2 -> showEditCBError()
                }
    }

    /**
     * Builds an order with `isEditCB = true` and the configured contract code, flags it as coming
     * from selfcare, and starts the payment screen through `editLauncher`.
     */
    private fun launchPayment() {
        val intent = Intent(context, PayActivity::class.java)
        intent.putOrder(
                Order(
                    id = "",
                    amount = 0.0,
                    beneficent = behavior.contractCode,
                    isEditCB = true
                )
        )
        intent.putComeFromSelfcare(true)
        editLauncher.launch(intent)
    }

    /**
     * The result listener ignores `action` and `data`, so every way of closing this dialog
     * finishes the host activity with code 5.
     */
    fun showCBEdited() {
        VLSDialog.Builder(this.requireHostActivity())
                .setTitle3(R.string.title_activity_payment_edit_cb)
                .setMessage(R.string.payment_step_4_title_edit_mode)
                .setPositiveButton(R.string.ok)
                .setResultListener { action, data ->
                    // Result code 5 tells the calling activity that the card was edited
                    requireActivity().setResult(5)
                    requireActivity().finish()
                }
                .create()
    }

    /**
     * The dialog's action pops the back stack, so dismissing the error leaves this screen rather
     * than retrying the edit.
     */
    fun showEditCBError() {
        AndroidUtils.showDialogFromResource(
                this.requireHostActivity(),
                R.string.edit_cb_error,
                action = { androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack() }
        )
    }

    /**
     * Each time the view is created, including when it is recreated, a new payment screen is
     * launched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stopLoading()
        launchPayment()
    }

    companion object {
    }
}

/*
 * Shows the reservation prompt for the case without rewards. The reserve button is disabled and
 * greyed, so cancel is the only way out and no result is ever set.
 */
package app.booking

import android.content.Context
import android.os.Bundle
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.databinding.DialogBookingRewardsBinding
import com.telmerio.vls.ljubljana.R

class ReserveBikeNoRewardsDialog(context: Context) : VLSDialog(context) {

    private lateinit var binding: DialogBookingRewardsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated in onCreate rather than at construction, so binding is usable only once the
        // dialog is being shown.
        binding = DialogBookingRewardsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setCancelable(false)
        bindViews()
    }

    private fun bindViews() {
        val productName = context.getString(R.string.product_name)
        setTitle(context.getString(R.string.reserve_bike_no_rewards_title_dialog))
        binding.reserveButton.text = context.getString(R.string.reserve_bike, productName)
        // The button is disabled and given no click listener, and the grey background marks it as
        // unavailable.
        binding.reserveButton.isEnabled = false
        binding.reserveButton.setBackgroundResource(R.drawable.button_grey_dark)
        setMessage(context.getString(R.string.reserve_bike_no_rewards_message_dialog, productName))
        binding.cancelButton.setOnClickListener { onCancelClick() }
    }

    private fun onCancelClick() {
        dismiss()
    }

}

/*
 * Shows the reservation prompt when rewards apply, with a message combining the product name, the
 * booking timeout in minutes and the reward from Configuration. Reserve records Action.OK and
 * dismisses, while cancel only dismisses, so a caller sees OK only for a reservation.
 */
package app.booking

import android.content.Context
import android.os.Bundle
import app.contract2.AppConfig
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.databinding.DialogBookingRewardsBinding
import com.telmerio.vls.ljubljana.R

class ReserveBikeRewardsDialog(
    context: Context, private val configuration: Configuration,
    private val features: AppConfig
) : VLSDialog(context) {

    private lateinit var binding: DialogBookingRewardsBinding

    /**
     * binding is lateinit and is assigned here, so bindViews must not run before this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBookingRewardsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setCancelable(false)
        bindViews()
    }

    private fun bindViews() {
        val productName = context.getString(R.string.product_name)
        // Uses the same title string as the no-rewards dialog.
        setTitle(context.getString(R.string.reserve_bike_no_rewards_title_dialog))
        binding.reserveButton.isEnabled = true
        // Integer division drops the remainder: 900 gives 15, and 90 gives 1.
        val minutes: Int = features.bookingTimeout / 60
        val reward: Int = configuration.reward
        setMessage(context.getString(R.string.reserve_bike_message_dialog, productName, minutes, reward))
        binding.reserveButton.text = context.getString(R.string.reserve_bike, productName)
        binding.reserveButton.setOnClickListener { onOkClick() }
        binding.cancelButton.setOnClickListener { onCloseClick() }
    }

    private fun onOkClick() {
        setResult(Action.OK)
        dismiss()
    }

    private fun onCloseClick() {
        dismiss()
    }

}

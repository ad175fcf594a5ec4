/*
 * Dialog that shows and edits a user's account opt-ins, notification setting and reward
 * auto-spend. Each switch listener sends its change at once: account opt-ins go as a PatchAccount2
 * to presenter.updateAccount, and auto-spend goes as an UpdateReward2 to presenter.updateBonus.
 * The notification flag is written only to AppSettingsKeys. The presenter receives this view in
 * onAttach and is started in onViewCreated. It then fills the switches through showPreferences and
 * reports results through showAccount and showReward, which forward to the callbacks from
 * setCallbacks.
 */
package app.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.PatchAccount2
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import com.telmerio.vls.databinding.DialogProfilePreferencesBinding
import com.telmerio.vls.ljubljana.R
import contract.Contract as Contract2
import reward.UpdateReward as UpdateReward2
import app.ui.binding.setVisibility
import app.util2.AppSettingsKeys
import javax.inject.Inject

class ProfilePreferencesFragment : InjectedDialogFragment(),
      ProfilePreferencesView {

   @Inject
   override lateinit var presenter: ProfilePresenter

   private lateinit var binding: DialogProfilePreferencesBinding

   /**
    * Set only by setCallbacks; while it is null, showAccount does nothing.
    */
   private var accountListener: ((Account) -> Unit)? = null

   private var rewardListener: ((Reward) -> Unit)? = null


   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      // binding is lateinit, so a show method that runs before this line throws
      // UninitializedPropertyAccessException.
      binding = DialogProfilePreferencesBinding.inflate(layoutInflater)

      setDialogView(binding.root)

      resetViews()

      // Started last, once the binding and the listeners exist, because the presenter's calls back
      // into the show methods use binding.
      presenter.onStart()
   }

   private fun resetViews() {
      bindMarketingSwitch()

      bindSystemSwitch()

      bindPartnerSwitch()

      bindNotificationSwitch()

      bindBonusSwitch()
   }

   private fun bindMarketingSwitch() {

      binding.b.setOnCheckedChangeListener { _, isChecked ->
         val account = PatchAccount2()

         presenter.updateAccount(account)

         // A checked switch gets colorControlActivated and an unchecked one gets
         // colorSecondaryDisabled; every switch in this class follows this rule.
         binding.b.setTextColor(
            ContextCompat.getColor(
               requireContext(),
               if (isChecked) R.color.colorControlActivated else R.color.colorSecondaryDisabled
            )
         )
      }
   }

   private fun bindPartnerSwitch() {

      binding.d.setOnCheckedChangeListener { _, isChecked ->
         val account = PatchAccount2(
            optInPartner = isChecked
         )

         presenter.updateAccount(account)

         binding.d.setTextColor(
            ContextCompat.getColor(
               requireContext(),
               if (isChecked) R.color.colorControlActivated else R.color.colorSecondaryDisabled
            )
         )
      }
   }

   private fun bindSystemSwitch() {
      val productName = getString(R.string.product_name)

      // The title is the pref_optin_system_title format string filled with the product_name
      // string.
      binding.e.text = getString(R.string.pref_optin_system_title, productName)

      binding.e.setOnCheckedChangeListener { _, isChecked ->

         val patchAccount = PatchAccount2(
            optInSystem = isChecked
         )

         presenter.updateAccount(patchAccount)

         binding.e.setTextColor(
            ContextCompat.getColor(
               requireContext(),
               if (isChecked) R.color.colorControlActivated else R.color.colorSecondaryDisabled
            )
         )
      }
   }

   private fun bindNotificationSwitch() {
      binding.h.setOnCheckedChangeListener { _, isChecked ->
         AppSettingsKeys.Notifications.setEnabled(isChecked)

         binding.h.setTextColor(
            ContextCompat.getColor(
               requireContext(),
               if (isChecked) R.color.colorControlActivated else R.color.colorSecondaryDisabled
            )
         )
      }
   }

   private fun bindBonusSwitch() {
      binding.j.setOnCheckedChangeListener { _, isChecked ->

         val reward = UpdateReward2(
            autoSpend = isChecked
         )

         // Auto-spend goes to updateBonus and not to updateAccount.
         presenter.updateBonus(reward)

         binding.j.setTextColor(
            ContextCompat.getColor(
               requireContext(),
               if (isChecked) R.color.colorControlActivated else R.color.colorSecondaryDisabled
            )
         )

      }
   }

   /**
    * Either listener may be null, which silences the matching show method; each call replaces both
    * listeners.
    */
   fun setCallbacks(accountListener: ((Account) -> Unit)?, rewardListener: ((Reward) -> Unit)?) {
      this.accountListener = accountListener
      this.rewardListener = rewardListener
   }

   override fun showAccount(account: Account) {
      accountListener?.invoke(account)
   }

   override fun showPreferences(account: Account, reward: Reward?, contract: Contract2) {
      // The partner views are shown unless the contract hides partner opt-in, and c and d always
      // toggle together.
      val showPartnerOptin = !contract.features.isPartnerOptInHidden()

      binding.c.setVisibility(showPartnerOptin)
      binding.d.setVisibility(showPartnerOptin)

      // system opt-in
      val isSystemChecked = account.optInSystem == Account.OptIn.ACTIVATED

      // Any optInSystem value other than ACTIVATED leaves the switch off.
      binding.e.isChecked = isSystemChecked

      binding.e.setTextColor(
         ContextCompat.getColor(
            requireContext(),
            if (isSystemChecked) R.color.colorControlActivated else R.color.colorSecondaryDisabled
         )
      )

      // if the contract has notification enabled, display them
      val hasNotifications = contract.features.hasNotifications()
      val isEnabled = AppSettingsKeys.Notifications.isEnabled()

      // Without contract notifications, h and g are hidden and the stored setting is left
      // unchanged.
      if (hasNotifications) {
         binding.h.isChecked = isEnabled
         binding.h.setTextColor(
            ContextCompat.getColor(
               requireContext(),
               if (isEnabled) R.color.colorControlActivated else R.color.colorSecondaryDisabled
            )
         )
      } else {
         binding.h.visibility = View.GONE
         binding.g.visibility = View.GONE
      }

      // partner opt in
      val isPartnerChecked = account.optInPartner == Account.OptIn.ACTIVATED

      binding.d.isChecked = isPartnerChecked
      binding.d.setTextColor(
         ContextCompat.getColor(
            requireContext(),
            if (isPartnerChecked) R.color.colorControlActivated else R.color.colorSecondaryDisabled
         )
      )

      // reward
      if (reward != null) {
         // The switch state is set only when a reward exists; with null, the views are hidden
         // below and keep their earlier state.
         binding.j.isChecked = reward.autoSpend
         binding.j.setTextColor(
            ContextCompat.getColor(
               requireContext(),
               if (reward.autoSpend) R.color.colorControlActivated else R.color.colorSecondaryDisabled
            )
         )
      }
      binding.j.setVisibility(reward != null)
      binding.i.setVisibility(reward != null)

      // Called last, once every view reflects the account, the reward and the contract.
      hideProgress()
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)

      // provide self as a view for the presenter.
      initPresenter(presenter, this)
   }

   override fun showReward(reward: Reward) {
      rewardListener?.invoke(reward)
   }

   override fun showErrorDialog(error: Throwable) {
      // Sets error_title as the title of the dialog that AndroidUtils returns.
      AndroidUtils.showErrorDialog(requireContext(), error)
         .setTitle(R.string.error_title)
   }

   companion object
}

/*
 * Non-cancelable dialog shown when a user action needs a signed-in account, with a message chosen
 * by the UserEvent passed in. One button dismisses it and opens the account session manager's
 * sign-in UI with the reconnect flag. The other dismisses it and either opens sign-in directly or,
 * when the contract enables the migration call to action, first asks whether the user already has
 * a subscription. The companion handlers take the dialog explicitly and reach its private fields.
 */
package com.telmerio.vls.app.signin

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import app.bundle.openSignIn
import app.config.AppSettings
import app.util2.FileSaver
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager
import com.telmerio.vls.app.dialogs.UserEvent
import com.telmerio.vls.databinding.DialogSigninBinding
import com.telmerio.vls.ljubljana.R

class SignInDialog(context : Context,
                   private val reconnect : Boolean,
                   private val userEvent: UserEvent,
                   private val accountManager: AccountSessionManager,
                   private val behavior: AppSettings
) : VLSDialog(context) {

    private lateinit var binding : DialogSigninBinding

    private fun bindContent() {
        val productName = context.getString(R.string.product_name)
        // This when is used as a value and has no else, so every UserEvent case needs a branch; a
        // new case won't compile until one is added here. Only FREE_BIKE and BOOK_BIKE insert the
        // product name.
        setMessage(when (userEvent){
            UserEvent.FREE_BIKE -> context.getString(R.string.you_are_not_connected_to_free_bike, productName)
            UserEvent.OPEN_PARK -> context.getString(R.string.you_are_not_connected_to_open_park)
            UserEvent.ADD_STATION_TO_FAVORITE -> context.getString(R.string.you_are_not_connected_to_add_station)
            UserEvent.ADD_PARK_TO_FAVORITE -> context.getString(R.string.you_are_not_connected_to_add_park)
            UserEvent.BOOK_BIKE -> context.getString(R.string.you_are_not_connected_to_book_bike, productName)
        })


        // The listeners are wired here, after onCreate has inflated binding. Calling bindContent
        // any earlier would touch the uninitialized lateinit.
        binding.b.setOnClickListener { onAccountClick(this, it) }
        binding.c.setOnClickListener { onConfirmClick(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogSigninBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With cancel disabled, neither back press nor an outside touch closes the dialog, so only
        // the two buttons do.
        setCancelable(false)

        bindContent()
    }

    companion object {

        private fun onAccountClick(dialog : SignInDialog, _v: View) {
            dialog.dismiss()
            // A ContextThemeWrapper is unwrapped one level to its baseContext before showSignInUI
            // is called, and any other context is passed as is.
            when(val c = dialog.context) {
                is ContextThemeWrapper -> dialog.accountManager.showSignInUI(c.baseContext, dialog.reconnect)
                else -> dialog.accountManager.showSignInUI(c, dialog.reconnect)
            }
        }

        /**
         * Yes opens the migration URL, while No falls back to the same plain sign-in launch that
         * the non-migration path uses.
         */
        private fun showMigrationDialog(dialog: SignInDialog, migrationUrl: String) {
            val productName = dialog.context.getString(R.string.product_name)
            VLSDialog.Builder(dialog.context)
                .setMessage(dialog.context.getString(R.string.dialog_do_you_have_a_subscription, productName))
                .setNegativeButton(R.string.permission_dialog_no)
                .setPositiveButton(R.string.permission_dialog_yes)
                .setResultListener { action, _ ->
                    when (action) {
                        VLSDialog.Action.OK ->  {
                            FileSaver.openUri(dialog.context, Uri.parse(migrationUrl))
                        }
                        VLSDialog.Action.CANCEL -> dialog.launchSignIn()
                        else -> {}
                    }
                }
                .create()
        }

        /**
         * Legacy products get the migration question first. The path is appended directly to
         * webUrl, so webUrl must end with "/" to yield ".../account/migration/login".
         */
        private fun onConfirmClick(dialog: SignInDialog, View: View) {
            // The dialog is dismissed first in both branches, so the follow-up runs with this
            // dialog already closed.
            dialog.dismiss()
            if (dialog.behavior.contract.features.displayCtaMigration) {
               showMigrationDialog(dialog, "${dialog.behavior.webUrl}account/migration/login")
            } else {
               dialog.launchSignIn()
            }
        }
    }

    private fun launchSignIn() {
        context.openSignIn()
    }
}

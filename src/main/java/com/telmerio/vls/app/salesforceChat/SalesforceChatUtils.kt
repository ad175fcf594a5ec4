/*
 * Opens a Salesforce live-agent chat, but only when an agent is available.
 * checkAgentAvailabilityAndOpenChat reads the org, deployment and pod ids from string resources
 * and builds a ChatConfiguration through createChatConfiguration. It then asks ChatCore whether
 * agents are available. On AgentsAvailable, configureChatUI creates the UI client and starts the
 * session; any other status shows a dialog. When both the user mail and the account id are known,
 * they are sent as user data linked to a Contact entity and the pre-chat view is disabled.
 * Otherwise the user types a first and last name in a pre-chat form. The created client is kept so
 * endChat can end that session later.
 */
package com.telmerio.vls.app.salesforceChat

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.ljubljana.R
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.AvailabilityState
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.model.PreChatTextInputField
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import java.util.UUID

object SalesforceChatUtils {
    /**
     * Set only in configureChatUI once a session has started, so it stays null until the first
     * chat opens.
     */
    private var chatUIClient: ChatUIClient? = null

    fun checkAgentAvailabilityAndOpenChat(context: Context?, buttonId: String?, userMail: String?, userAccountId: UUID?) {
        // Nothing happens when the context or button id is null, or when ChatCore already reports
        // an active chat, so a repeated call does not start a second session.
        if (context != null && buttonId != null && !isChatActive()) {
            val salesforceOrgId = context.getString(R.string.salesforce_org_id)
            val deploymentId = context.getString(R.string.salesforce_deployment_id)
            val liveAgentPod = context.getString(R.string.salesforce_live_agent_pod)
            val chatConfiguration = createChatConfiguration(context, salesforceOrgId, buttonId, deploymentId, liveAgentPod, userMail, userAccountId)
            // A null configuration means the builder failed and createChatConfiguration has
            // already shown the error dialog, so no availability check is made.
            if (chatConfiguration != null) {
                com.salesforce.android.chat.core.ChatCore
                    .configureAgentAvailability(chatConfiguration)
                    .check()
                    .onResult { _, result ->
                        when (result.status) {
                            // The pre-chat view is skipped only when both mail and account id are
                            // present. This matches the branch in createChatConfiguration that
                            // prefills those values instead of adding name fields.
                            AvailabilityState.Status.AgentsAvailable ->
                                configureChatUI(userMail != null && userAccountId != null, chatConfiguration, context)
                            else ->
                                AndroidUtils.showTitledDialog(context,
                                                               context.getString(R.string.report_problem_chat),
                                                               context.getString(R.string.no_agent_available))
                        }
                    }
            }
        }
    }

    fun endChat() {
        // Does nothing if no client has been stored yet.
        chatUIClient?.endChatSession()
    }

    private fun isChatActive(): Boolean = com.salesforce.android.chat.core.ChatCore.isActive()

    /**
     * The context must be an AppCompatActivity, because the result callback casts it to one before
     * starting the session.
     */
    private fun configureChatUI(shouldPreChatSkip: Boolean, chatConfiguration: ChatConfiguration?, context: Context) {
        ChatUI
            .configure(ChatUIConfiguration
                   .Builder()
                   .chatConfiguration(chatConfiguration)
                   .disablePreChatView(shouldPreChatSkip)
                   .defaultToMinimized(false)
                   .build())
            .createClient(context)
            .onResult { _, uiClient ->
                uiClient.startChatSession(context as AppCompatActivity)
                // Stored after the session starts, so a later endChat reaches this client.
                chatUIClient = uiClient
            }
    }

    private fun createChatConfiguration(context: Context,
                                        salesforceOrgId: String,
                                        buttonId: String,
                                        deploymentId: String,
                                        liveAgentPod: String,
                                        userMail: String?,
                                        userAccountId: UUID?): ChatConfiguration? {
        // An IllegalArgumentException from the builder becomes an error dialog plus a null result,
        // which the caller treats as "do not open chat".
        return try {
            val chatConfigurationBuilder = ChatConfiguration.Builder(salesforceOrgId, buttonId, deploymentId, liveAgentPod)
            // Both values are required. A mail without an account id, or the reverse, falls back
            // to the pre-chat name form.
            if (userMail != null && userAccountId != null) {
                val (userData, chatEntity) = createUserDataAndEntity(userMail, userAccountId)
                chatConfigurationBuilder
                    .chatUserData(userData)
                    .chatEntities(chatEntity)
            } else {
                chatConfigurationBuilder
                    .chatUserData(createPreChatFields(context))
            }
            // Both branches configure the same builder in place, so build sees whichever user data
            // was set above.
            chatConfigurationBuilder.build()
        } catch (e: IllegalArgumentException) {
            AndroidUtils.showTitledDialog(context,
                                           context.getString(R.string.connect_account_fail_title),
                                           context.getString(R.string.accounts_exception_generic))
            null
        }
    }

    /**
     * Create the user default data and entity values to be prefill
     */
    private fun createUserDataAndEntity(userMail: String, userAccountId: UUID): Pair<List<ChatUserData>, ChatEntity> {
        val userMailData = ChatUserData("Email", userMail, true)
        val userAccountIdData = ChatUserData("AccountId", userAccountId, true)

        // Each field is built to look up the Contact by an exact match on its value and to create
        // one when none is found.
        val userMailField =
            ChatEntityField.Builder()
                .doFind(true)
                .isExactMatch(true)
                .doCreate(true)
                .build("Email", userMailData)
        val userAccountIdField =
            ChatEntityField.Builder()
                .doFind(true)
                .isExactMatch(true)
                .doCreate(true)
                .build("CustomerTechnicalID", userAccountIdData)
        // The entity links the Contact record it finds or creates to the transcript's Contact
        // field.
        val chatEntity =
            ChatEntity.Builder()
                .linkToTranscriptField("Contact")
                .showOnCreate(true)
                .addChatEntityField(userMailField)
                .addChatEntityField(userAccountIdField)
                .build("Contact")
        // The entity fields wrap these same ChatUserData objects, so the values sent as user data
        // are the ones used for matching.
        return Pair(listOf(userMailData, userAccountIdData), chatEntity)
    }

    /**
     * Create a list of input fields to be display in a forms in case of no default values are provided.
     */
    private fun createPreChatFields(context: Context): List<ChatUserData> {
        // The localized string serves as both the label and the field name for each required
        // input.
        val firstNameField =
            PreChatTextInputField.Builder().required(true).build(context.getString(R.string.first_name), context.getString(R.string.first_name))
        val lastNameField =
            PreChatTextInputField.Builder().required(true).build(context.getString(R.string.last_name), context.getString(R.string.last_name))

        return listOf(firstNameField, lastNameField)
    }
}

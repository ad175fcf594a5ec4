/*
 * Each constant holds a title string, an optional navigation action id, an optional icon and an
 * optional analytics label. The five constants without an action are groups whose lazily built
 * subQuestions list names their children. Every other constant has an action and a label and gets
 * a null list. Within each group's list, order is kept as written.
 */
package com.telmerio.vls.app.selfcare.utils

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.telmerio.vls.ljubljana.R

/**
 * The questions of the self-care list. A question either opens its sub-questions in a nested list
 * or navigates with its nav_selfcare action; analyticsLabel names it in the "Selfcare" events.
 */
enum class SelfCareQuestion(
    @StringRes val title: Int,
    @IdRes val action: Int? = null,
    @DrawableRes val icon: Int? = null,
    val analyticsLabel: String? = null,
) {
    /**
     * Group constants: title only, so action, icon and analyticsLabel are all null.
     */
    PAST_TRIP(R.string.selfcare_question_past_trip),
    SUBSCRIPTIONS(R.string.selfcare_question_subscriptions),
    PAYMENT_METHODS(R.string.selfcare_question_payment_methods),
    ACCOUNT(R.string.selfcare_question_account),
    OTHER(R.string.selfcare_question_other),

    /**
     * Only these three carry an icon as well. None of them appears in a group's list as built
     * below.
     */
    NO_PLACE(R.string.selfcare_question_no_place, R.id.action_selfcare_to_no_stand_available, R.drawable.ic_marker_closed, "No place"),
    ALREADY_RETURNED(R.string.selfcare_question_already_returned, R.id.action_selfcare_to_returned_bike, R.drawable.ic_bike, "Already returned"),
    BIKE_STOLEN(R.string.selfcare_question_bike_stolen, R.id.action_selfcare_to_stolen_bike, R.drawable.ic_create_case, "Bike stolen"),

    /**
     * From here on each constant has an action and a label but no icon.
     */
    PAYMENT_AMOUNT_DISAGREE(R.string.selfcare_amount_disagree, R.id.action_selfcare_to_amount_disagree, analyticsLabel = "Amount disagree"),
    DEFECT_BIKE(R.string.selfcare_question_defect_bike, R.id.action_selfcare_to_defect_bike, analyticsLabel = "Defect bike"),
    SUBSCRIPTION_RENEW(R.string.selfcare_subscription_renew, R.id.action_selfcare_to_subscription_renew, analyticsLabel = "Subscription renew"),
    SUBSCRIPTION_TERMINATE(R.string.selfcare_subscription_terminate, R.id.action_selfcare_to_subscription_terminate, analyticsLabel = "Subscription terminate"),
    SUBSCRIPTION_PROOF(R.string.selfcare_subscription_proof, R.id.action_selfcare_to_subscription_proof, analyticsLabel = "Subscription proof"),
    /**
     * SUBSCRIPTION_CHANGE and CARD_TYPE share one action, so only their title and label tell them
     * apart.
     */
    SUBSCRIPTION_CHANGE(R.string.selfcare_question_subscription_change, R.id.action_selfcare_to_change_support, analyticsLabel = "Subscription change"),
    CARD_TYPE(R.string.selfcare_change_card, R.id.action_selfcare_to_change_support, analyticsLabel = "Card type"),
    UPDATE_PAYMENT_CARD(R.string.selfcare_question_update_payment_card, R.id.action_selfcare_to_pay_loading, analyticsLabel = "Update payment card"),
    PAYMENT_PROOF(R.string.selfcare_payment_proof, R.id.action_selfcare_to_payment_proof, analyticsLabel = "Payment proof"),
    /**
     * This constant is in no list built below; it is reached only if added at run time.
     */
    REGULARIZE_PAYMENT(R.string.selfcare_question_regularize_payment, R.id.action_selfcare_to_regularize, analyticsLabel = "Regularize payment"),
    UNSUBSCRIBE_ACCOUNT(R.string.selfcare_question_unsubscribe_account, R.id.action_selfcare_to_unsubscribe, analyticsLabel = "Unsubscribe"),
    PROFILE(R.string.selfcare_question_profile, R.id.action_selfcare_to_profil, analyticsLabel = "Profile"),
    PRIVACY_POLICY(R.string.selfcare_question_privacy_policy, R.id.action_selfcare_to_privacy_policy, analyticsLabel = "Privacy policy"),
    CONTACT_US(R.string.selfcare_question_contact_us, R.id.action_selfcare_to_contact_us, analyticsLabel = "Contact us");

    /**
     * Null for a question that navigates. The list belongs to the constant, so an entry added to it
     * (REGULARIZE_PAYMENT under PAYMENT_METHODS) stays for the rest of the process.
     */
    val subQuestions: MutableList<SelfCareQuestion>? by lazy {
        // Each constant builds its list once, on first read, because lazy defaults to synchronized
        // initialization. For example, SUBSCRIPTIONS yields four entries in the order shown, while
        // NO_PLACE and every child constant yield null. As built, nesting is one level deep.
        when (this) {
            PAST_TRIP -> mutableListOf(PAYMENT_AMOUNT_DISAGREE, DEFECT_BIKE)
            SUBSCRIPTIONS -> mutableListOf(SUBSCRIPTION_RENEW, SUBSCRIPTION_TERMINATE, SUBSCRIPTION_PROOF, SUBSCRIPTION_CHANGE)
            PAYMENT_METHODS -> mutableListOf(UPDATE_PAYMENT_CARD, PAYMENT_PROOF)
            ACCOUNT -> mutableListOf(PROFILE, UNSUBSCRIBE_ACCOUNT)
            OTHER -> mutableListOf(PRIVACY_POLICY, CONTACT_US)
            else -> null
        }
    }
}

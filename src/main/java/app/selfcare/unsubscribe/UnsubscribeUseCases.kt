/*
 * Holds the account use case that the unsubscribe presenter runs.
 */
package app.selfcare.unsubscribe

import app.accounts.UnsubscribeAccount

interface UnsubscribeUseCases {

    val unsubscribeAccount: UnsubscribeAccount
}

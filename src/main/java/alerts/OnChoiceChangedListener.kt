package alerts

import com.telmerio.cyclocity.vls.domain.model.account.AlertPageRedirection
import java.util.UUID

/**
 * Told which page an account alert leads to, with the subscription the alert is about.
 */
fun interface OnChoiceChangedListener {
    fun onChoiceChanged(action: AlertPageRedirection, subscriptionId: UUID?)
}

/*
 * Screen operations that the amount-disagreement presenter calls. The view keeps separate loaders
 * for loading stations and for sending the case.
 */
package app.selfcare.amountdisagree

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseAmountDisagree
import session.ViewProvider

interface AmountDisagreeView : ViewProvider<AmountDisagreeActions> {

    fun showSendingLoading()

    /**
     * Called with no argument when the response carries no incident type.
     */
    fun showSelfCareResult(type: SelfCareCreateCaseAmountDisagree.IncidentType? = null)

    fun hideLoading()

    fun showLoading()

    fun showError(error: Throwable)

    fun showGenericError()

    fun showOpenDataStations(stationList: List<OpenDataStation>)
}

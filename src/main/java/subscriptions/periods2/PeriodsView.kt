package subscriptions.periods2

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import session.ViewProvider

/**
 * showLoading comes on subscribe; hideProgress follows after success, error or disposal.
 */
interface PeriodsView : ViewProvider<PeriodsPresenter> {

    /**
     * Show the periods.
     */
    fun showPeriods(periods: List<PeriodItem>)

    /**
     * Show a loading indicator to indicate that data are being fetched
     */
    fun showLoading()

    /**
     * Hide the loading indicator
     */
    fun hideProgress()

    /**
     * Show an error
     */
    fun showError(t: Throwable)

}

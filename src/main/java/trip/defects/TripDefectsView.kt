package trip.defects

import vellabex.DefectType as DefectType2
import session.ViewProvider

/**
 * View of [TripDefectsFragment].
 *
 */
interface TripDefectsView : ViewProvider<TripDefectsPresenter> {

    fun showLoading()

    /**
     * Called only by submission; loadDefects shows showDefectsLoading and never hides it here.
     */
    fun hideProgress()

    fun showDefects(defects: List<DefectType2>)

    fun showLoadError(error: Throwable)

    fun onDefectSubmitted(form: DefectType2)

    fun showSubmitError(error: Throwable)

    fun isOtherDefect(): Boolean

    val selectedDefect : DefectType2

    fun getComment(): String

    fun showDefectsLoading()
}

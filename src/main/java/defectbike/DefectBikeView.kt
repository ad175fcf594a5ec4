package defectbike

import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike

/**
 * The self-care defective-bike screen: the user names the bike, which opens its defect report.
 */
interface DefectBikeView {

    fun showError()

    fun navigateToReport(bike: Bike)
}

/*
 * Holds the two use cases the defect presenter calls: listing and reporting defects.
 */
package trip.defects

import defect2.DefectListUseCase
import defect2.DefectReportUseCase

/**
 * Use cases of [TripDefectsPresenter].
 *
 */
interface TripDefectsUseCases {

    val loadDefectsUseCase: DefectListUseCase

    val createDefectUseCase: DefectReportUseCase
}

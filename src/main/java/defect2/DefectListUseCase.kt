/*
 * Declares a use case turning a Long into an Observable of DefectType lists.
 */
package defect2

import vellabex.DefectType as DefectType2
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface DefectListUseCase : UseCase<Long, Observable<List<DefectType2>>> {

}

package defect2

import vellabex.DefectType2
import fo.m_2
import usecase.UseCase

/**
 * Takes a Long argument and yields a list of DefectType2.
 */
interface DefectListUseCase : UseCase<Long, m_2<List<DefectType2>>> {

}

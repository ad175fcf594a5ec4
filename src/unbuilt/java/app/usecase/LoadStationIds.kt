package app.usecase

import fo.m_2
import usecase.UseCase

/**
 * Takes no input and yields station ids as m_2<List<Long>>.
 */
interface LoadStationIds: UseCase.NoArgUseCase<m_2<List<Long>>>

package app.session

import device.Device
import fo.m_2
import usecase.UseCase

/**
 * Query with no input whose result carries a Device.
 */
interface SessionQuery : UseCase.NoArgUseCase<m_2<Device>>

package gateway

import fo.m_2
import location.GpsLocation

/**
 * clear and add return Unit, unlike the reads, which return m_2.
 */
interface ItemGateway {
    fun clear()
    fun add(item: GpsLocation)
    fun getAll(): m_2<List<GpsLocation>>
    fun getFirst(): m_2<GpsLocation>
}

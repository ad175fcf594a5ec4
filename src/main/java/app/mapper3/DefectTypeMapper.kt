/*
 * Copies remote defect type DTOs into the vellabex DefectType model, passing id, rating, order,
 * cdrCode and the electric bike flag unchanged. The list form maps each element in order.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectType
import vellabex.DefectType as DefectType2

object DefectTypeMapper {
    fun toModel(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectType) =
        DefectType2(dto.id, dto.rating, dto.order, dto.cdrCode, dto.isElectricBike)

    fun toModelList(dto: List<DefectType>) = dto.map(::toModel)
}

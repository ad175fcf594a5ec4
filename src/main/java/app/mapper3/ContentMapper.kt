/*
 * Copies remote content DTOs into app Content models field by field, keeping id, locale,
 * contentType and obj. The list form maps each element in order, so an empty list gives an empty
 * list.
 */
package app.mapper3

import app.content.Content as Content2

object ContentMapper {
    fun toModel(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.contents.Content) =
        Content2(dto.id, dto.locale, dto.contentType, dto.obj)

    fun toModelList(dto: List<com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.contents.Content>) = dto.map(::toModel)
}

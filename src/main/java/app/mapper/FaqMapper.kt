/*
 * Translates FAQ data between the remote API and the app. Received FAQs, with their topic codes
 * and question-and-answer contents, become domain Faq objects, and the app's FaqCriteria becomes
 * the remote FaqsCriterias query. The two code mappers are exact inverses, so a criteria code
 * keeps its value through the round trip.
 */
package app.mapper

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.Code as RemoteCode
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.Content
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.Faq as RemoteFaq
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.FaqsCriterias
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Code
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import faq.content.FaqContent
import faq.content.FaqCriteria

object FaqMapper {

    fun toDomainFaqs(dto: List<RemoteFaq>): List<Faq> = dto.map { toDomainFaq(it) }

    /**
     * A null topic code stays null, and null contents become an empty list, so the resulting Faq
     * never holds null contents.
     */
    fun toDomainFaq(dto: RemoteFaq): Faq =
        Faq(
            id = dto.id,
            topicId = dto.topicId,
            topicCode = dto.topicCode?.let { toDomainFaqCode(it) },
            contract = dto.contractName,
            rank = dto.rank,
            contents = dto.contents?.toContentModels() ?: emptyList(),
        )

    /**
     * Both whens here are exhaustive with no else, so adding a constant to either enum stops
     * compilation until it is mapped. PARKING and PARK are the only pair whose names differ.
     */
    fun toDomainFaqCode(dto: RemoteCode): Code = when (dto) {
        RemoteCode.PAY -> Code.PAY
        RemoteCode.ABO -> Code.ABO
        RemoteCode.RIDE -> Code.RIDE
        RemoteCode.VLS -> Code.VLS
        RemoteCode.PARKING -> Code.PARK
    }

    fun toFaqCodeDto(model: Code): RemoteCode = when (model) {
        Code.PAY -> RemoteCode.PAY
        Code.ABO -> RemoteCode.ABO
        Code.RIDE -> RemoteCode.RIDE
        Code.VLS -> RemoteCode.VLS
        Code.PARK -> RemoteCode.PARKING
    }

    private fun List<Content>.toContentModels(): List<FaqContent> = map { toContentModel(it) }

    fun toContentModel(dto: Content): FaqContent =
        FaqContent(dto.question, dto.response, dto.language)

    fun toFaqsCriterias(model: FaqCriteria): FaqsCriterias = FaqsCriterias(
        topicId = model.topicId,
        language = model.language,
        code = model.code?.let { toFaqCodeDto(it) },
    )
}

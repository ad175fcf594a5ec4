/*
 * Picks the FAQ code by checking trip, then transaction, then park, and falls back to ABO.
 */
package app.faq

import com.telmerio.cyclocity.vls.core.domain.model.faqs.Code

object FaqCodeMapper {

    fun toCode(input: FaqUseCase.Input) = when {
        input.trip != null -> Code.RIDE
        input.transaction != null -> Code.PAY
        input.park != null -> Code.PARK
        else -> Code.ABO
    }
}

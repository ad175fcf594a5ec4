/*
 * Validates a personal identifier as a Completable: only the DNI type can pass, and only when
 * PlateValidator accepts its value; any other type, including null, errors with
 * InvalidPersonalIdentifier.
 */
package app.accounts2

import com.telmerio.cyclocity.vls.core.domain.model.PersonalIdentifierType
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import usecase.UseCase
import validation.PlateValidator

interface PersonalIdentifierCheck : UseCase<PersonalIdentifierCheck.Input, Completable> {

    class PersonalIdentifierCheckImpl @Inject constructor() : PersonalIdentifierCheck {

        override fun execute(input: Input): Completable =
            when (input.type) {
                PersonalIdentifierType.DNI -> if (PlateValidator().isValid(input.value)) {
                    Completable.complete()
                } else {
                    Completable.error(AccountsException.InvalidPersonalIdentifier())
                }
                else -> Completable.error(AccountsException.InvalidPersonalIdentifier())
            }
    }

    data class Input(
        val type: PersonalIdentifierType?,
        val value: String
    )
}

package accountmail

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import fo.m_2
import java.util.UUID
import usecase.UseCase

interface AccountQuery : UseCase<AccountQuery.Input, m_2<Account>> {

    /**
     * Data class, so two inputs with the same account id compare equal.
     */
    data class Input(val accountId: UUID)
}

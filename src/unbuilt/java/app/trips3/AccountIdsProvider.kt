package app.trips3

import account.AccountEditor
import app.accounts.GetCurrentAccount
import app.usecase.LoadStationIds
import fo.m_2
import javax.inject.Inject

class AccountIdsProvider @Inject constructor(
        private val authenticateUseCase: AccountEditor,
        private val loadAccountUseCase: GetCurrentAccount
) : LoadStationIds {

    /**
     * Anonymous users get an empty list without loading any account.
     */
    override fun build(): m_2<List<Long>> =
            if (authenticateUseCase.state.isAuthenticated())
                loadAccountUseCase.execute(false)
                        .L { m_2.Y(it.stations) }
            else
                m_2.Y(arrayListOf())
}

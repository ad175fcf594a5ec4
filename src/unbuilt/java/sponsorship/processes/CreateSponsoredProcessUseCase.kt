package sponsorship.processes

import account.AccountEditor

import app.api.ProcessService

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException

import fo.m_2

import javax.inject.Inject

import usecase.UseCase

 interface CreateSponsoredProcessUseCase: UseCase<CreateSponsoredProcessUseCase.Input, m_2<ProcessResult2>> {

  data class Input (val sponsoredEmail: String)


  class CreateSponsoredProcessImpl @Inject constructor(
    private val processesRepository: ProcessService,
    private val authenticateUseCase: AccountEditor
  ): CreateSponsoredProcessUseCase {
    /**
     * Needs an authenticated account with a known id. Otherwise it results in
     * AccountsException.Unauthenticated without calling the service.
     */
    override fun execute(input: Input): m_2<ProcessResult2> {

      val accountState = authenticateUseCase.getState()

      if(!accountState.isAuthenticated) {
        return m_2.I(AccountsException.Unauthenticated())
      }

      // Being authenticated is not taken to guarantee an account id, so a null id also counts as
      // unauthenticated.
      val accountId = authenticateUseCase.getState().accountId
      if(accountId == null) {
        return m_2.I(AccountsException.Unauthenticated())
      }

      // The sponsored email is carried by the process builder.
      return processesRepository.createSponsorshipPromocode(
        accountUuid = accountId,
        processBuilder = Process.ProcessBuilder().withEmail(input.sponsoredEmail)
      )
    }
  }

}

/*
 * Defines the use case that asks the process service to create a sponsorship promocode for a
 * sponsored email. The implementation reads the account editor's state and fails the stream with
 * an Unauthenticated error when the account is not authenticated or has no account id. Otherwise
 * it passes the id and a process builder carrying the email to the service.
 */
package sponsorship.processes

import account.AccountEditor

import app.api.ProcessService

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import usecase.UseCase

 interface CreateSponsoredProcessUseCase: UseCase<CreateSponsoredProcessUseCase.Input, Observable<ProcessResult2>> {

  data class Input (val sponsoredEmail: String)


  class CreateSponsoredProcessImpl @Inject constructor(
    private val processesRepository: ProcessService,
    private val authenticateUseCase: AccountEditor
  ): CreateSponsoredProcessUseCase {
    override fun execute(input: Input): Observable<ProcessResult2> {

      val accountState = authenticateUseCase.state

      if(!accountState.isAuthenticated) {
        // The failure is returned as an error Observable rather than thrown, so callers receive it
        // through onError.
        return Observable.error(AccountsException.Unauthenticated())
      }

      val accountId = authenticateUseCase.state.accountId
      // A null account id is also treated as unauthenticated, even when the authenticated flag is
      // set.
      if(accountId == null) {
        return Observable.error(AccountsException.Unauthenticated())
      }

      return processesRepository.createSponsorshipPromocode(
        accountId = accountId,
        processBuilder = Process.ProcessBuilder().withEmail(input.sponsoredEmail)
      )
    }
  }

}

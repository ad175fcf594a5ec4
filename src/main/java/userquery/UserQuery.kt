/*
 * Creates a user account: the handler forwards the CreateUser payload held in Input to
 * UserApi.createUser and returns that observable as it is.
 */
package userquery

import auth.CreateUser as CreateUser2
import auth.User as UserAccount
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.api.UserApi
import usecase.UseCase

interface UserQuery : UseCase<UserQuery.Input, Observable<UserAccount>> {

	class UserQueryHandler @Inject constructor(private val repository: UserApi): UserQuery {

		override fun execute(input: Input): Observable<UserAccount> {

			return repository.createUser(input.user)
		}
	}

	data class Input(val user: CreateUser2)
}

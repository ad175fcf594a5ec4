package userquery

import auth.CreateUser2
import auth.UserAccount
import fo.m_2
import javax.inject.Inject
import app.api.UserApi
import usecase.UseCase

interface UserQuery : UseCase<UserQuery.Input, m_2<UserAccount>> {

	class UserQueryHandler @Inject constructor(private val repository: UserApi): UserQuery {

		override fun execute(input: Input): m_2<UserAccount> {

			// Passes the request straight to the API; no validation or mapping happens here.
			return repository.createUser(input.user)
		}
	}

	data class Input(val user: CreateUser2)
}

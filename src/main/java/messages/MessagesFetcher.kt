/*
 * Passes the token refresh input straight to RewardRegistry.unregister, with no authentication
 * check or error mapping, unlike MessagesBuilder.
 */
package messages

import app.session.TokenRefreshUseCase
import app.subscription.RewardRegistry
import device.Device as Device2
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class MessagesFetcher @Inject constructor(
    private val messagesRepository: RewardRegistry
) : TokenRefreshUseCase {

    override fun execute(input: TokenRefreshUseCase.Input): Observable<Device2>{
        return messagesRepository.unregister(input.accountId, input.isTokenExpired, input.refresh)
    }
}

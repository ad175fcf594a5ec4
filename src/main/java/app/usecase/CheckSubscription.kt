package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import usecase.UseCase

interface CheckSubscription: UseCase<CheckSubscription.Input, Single<Boolean>> {

    /**
     * Call this method to dispose the service.
     */
    fun dispose()

    /**
     * getSubscription lets the caller choose from lists of subscriptions and offers, giving an
     * Observable<Subscription>. myLocation may be null.
     */
    data class Input(
            val accountId: UUID,
            val stations: List<OpenDataStation>,
            val myLocation: Location?,
            val getSubscription: (List<Subscription>, List<Offer>) -> Observable<Subscription>
    )
}

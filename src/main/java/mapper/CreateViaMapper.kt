package mapper

import app.subscription.options.CreateVia
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.CreateVia as RemoteCreateVia

/**
 * Converts the request for a subscription via into its API body.
 */
object CreateViaMapper {

    fun toRemoteCreateVia(model: CreateVia): RemoteCreateVia = RemoteCreateVia(model.stationId)
}

/*
 * Fetches partner credentials using the API key and token stored in AppSettings and maps the
 * response with the injected mapper on the I/O scheduler. Unlike the other repositories here, it
 * neither caches nor takes a refresh flag.
 */
package app.repository2

import app.config.AppSettings
import app.mapper.SynetorAuthMapper
import synetor.AuthCredentials
import io.reactivex.rxjava3.core.Maybe
import remote.CargorooApi
import session.SchedulerProvider
import javax.inject.Inject

class SynetorRepository @Inject constructor(
  private val behavior: AppSettings,
  private val api: CargorooApi,
  private val schedulers: SchedulerProvider,
  private val mapper: SynetorAuthMapper,
) : app.api.SettingsApi {

  override fun getSettings(): Maybe<AuthCredentials> =
    api.getSettings(
      apiKey = behavior.partnerApi.apiKey,
      apiToken = behavior.partnerApi.apiToken,
    ).map {
      mapper.toAuthSession(it)
    }.subscribeOn(schedulers.ioScheduler)

}

/*
 * Loads station cargo assets from the cargos API, flattening the assets of every response item
 * into one list before mapping. Both public methods delegate to fetchCargos and differ only in the
 * id they pass. fetchCargos sends a two-letter code derived from the contract code, and its from
 * flag decides whether the stream goes through CacheHelper at all.
 */
package app.repository2

import app.config.AppSettings
import app.mapper.CargoMapper
import cache.CacheHelper
import cargo.Cargo as Cargo2
import io.reactivex.rxjava3.core.Observable
import remote.CargosApi
import session.SchedulerProvider
import java.text.Normalizer
import javax.inject.Inject

class CargosRepository @Inject constructor(
  private val behavior: AppSettings,
  private val api: CargosApi,
  private val schedulers: SchedulerProvider,
  private val mapper: CargoMapper,
) : app.api.StationApi {

  private fun fetchCargos(
    id: String?, refresh: Boolean, from: Boolean
  ): Observable<List<Cargo2>> {
    val cacheKey =
      "CargosService/getAll/${id.orEmpty()}"

    // First two letters, upper-cased and stripped of diacritics.
    val obs = api.getCargos(behavior.contractCode.take(2).uppercase()
      .run {
        // NFD splits each accented letter into a base letter plus combining marks, which the regex
        // then removes. For example, "év" upper-cases to "ÉV" and becomes "EV".
        Normalizer.normalize(this, Normalizer.Form.NFD)
          .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
      }, id)
      .map { items ->
        mapper.toCargoModels(items.flatMap { it.assets }.toList())
      }.subscribeOn(schedulers.ioScheduler)

    // When from is false, the plain network Observable is returned and refresh has no effect.
    return if (!from) obs else CacheHelper.cacheStream(obs, cacheKey, refresh)
  }

  override fun getStations(refresh: Boolean, from: Boolean) =
    fetchCargos(null, refresh, from)

  override fun getStationsByStationId(stationId: String, refresh: Boolean, from: Boolean) =
    fetchCargos(stationId, refresh, from)

}

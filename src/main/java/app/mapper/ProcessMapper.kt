package app.mapper

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.ProcessResult
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.ProofParam
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.SupplementParam
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.processes.Process as RemoteProcess
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.SupplementParam2
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2 as ProcessExecutionResult
import app.offer.model.DocumentHolder

internal object ProcessMapper {
    /**
     * Only the holder's documentId is carried into the proof; any other holder data is dropped.
     */
    private fun toProofParam(documentHolder: DocumentHolder) =
        ProofParam(documentHolder.documentId)

    private fun SupplementParam2.toSupplementParam() =
        SupplementParam(id, items, delivery)

    /**
     * A null type, and remote types with no branch here, map to null rather than throwing. The
     * remote enum's CREATE_SALESFORCE_CASE and the SELFCARE types fall under the else branch.
     */
    private fun RemoteProcess.Type?.toDomainModel() : Process.Type? = when(this) {
        RemoteProcess.Type.ACCOUNT_UNSUBSCRIBE -> Process.Type.ACCOUNT_UNSUBSCRIBE
        RemoteProcess.Type.ADP_SUBSCRIPTION -> Process.Type.ADP_SUBSCRIPTION
        RemoteProcess.Type.REGISTER_PAYMENT_METHOD -> Process.Type.REGISTER_PAYMENT_METHOD
        RemoteProcess.Type.SHORT_TERM_SUBSCRIPTION_V2 -> Process.Type.SHORT_TERM_SUBSCRIPTION_V2
        RemoteProcess.Type.LONG_TERM_SUBSCRIPTION_V2 -> Process.Type.LONG_TERM_SUBSCRIPTION_V2
        RemoteProcess.Type.MANUAL_RESUBSCRIPTION_V2 -> Process.Type.MANUAL_RESUBSCRIPTION_V2
        RemoteProcess.Type.CHANGE_BADGE -> Process.Type.CHANGE_BADGE
        RemoteProcess.Type.STATION_SUBSCRIPTION -> Process.Type.STATION_SUBSCRIPTION
        RemoteProcess.Type.CREATE_BIKE_DEFECT -> Process.Type.CREATE_BIKE_DEFECT
        RemoteProcess.Type.INVOICE_TRANSACTION -> Process.Type.INVOICE_TRANSACTION
        RemoteProcess.Type.BATTERY_SUBSCRIPTION -> Process.Type.BATTERY_SUBSCRIPTION
        RemoteProcess.Type.CREATE_CAB -> Process.Type.CREATE_CAB
        RemoteProcess.Type.PARKING_SUBSCRIPTION -> Process.Type.PARKING_SUBSCRIPTION
        RemoteProcess.Type.VLD_SUBSCRIPTION -> Process.Type.VLD_SUBSCRIPTION
        RemoteProcess.Type.PARKING_RESUBSCRIPTION -> Process.Type.PARKING_RESUBSCRIPTION
        RemoteProcess.Type.REDEFINE_ACCOUNT_EMAIL -> Process.Type.REDEFINE_ACCOUNT_EMAIL
        else -> null
    }

    // Copies the process parameters and adds the supplements and proofs when present
    private fun processParamsMap(toProcess: Process): MutableMap<String, Any> {
        // toMutableMap gives a new map, so the process's own parameters are never changed.
        // Supplements are put before proofs. A non-null list replaces any existing "supplements"
        // or "proofs" entry, and a null list leaves that entry as it was. For example, parameters
        // {"supplements" to x} with supplements null keep x.
        return toProcess.parameters.toMutableMap()
            .putSupplements<String, Any>("supplements", toProcess.supplements)
            .putProofs<String, Any>("proofs", toProcess.proofs)
    }

    private fun <K, V> MutableMap<K, V>.putProofs(key: K, list: List<DocumentHolder>?) : MutableMap<K, V> {
        // A null list adds nothing, but an empty list still puts an empty list under the key.
        list?.let {
            // The cast to V is not checked at runtime because of erasure. The only caller uses V =
            // Any, so any list fits.
            put(key, list.map { toProofParam(it) } as V)
        }
        return this
    }

    private fun <K, V> MutableMap<K, V>.putSupplements(
        key: K,
        list: List<SupplementParam2>?
    ) : MutableMap<K, V> {
        list?.let {
            put(key, list.map { it.toSupplementParam() } as V)
        }
        return this
    }

    /**
     * The when has no else, so it must cover every domain type. Adding a domain type breaks
     * compilation until a branch is added here.
     */
    fun toRemoteType(type: Process.Type) = when (type) {
        Process.Type.ACCOUNT_UNSUBSCRIBE -> RemoteProcess.Type.ACCOUNT_UNSUBSCRIBE
        Process.Type.ADP_SUBSCRIPTION -> RemoteProcess.Type.ADP_SUBSCRIPTION
        Process.Type.REGISTER_PAYMENT_METHOD -> RemoteProcess.Type.REGISTER_PAYMENT_METHOD
        Process.Type.SHORT_TERM_SUBSCRIPTION_V2 -> RemoteProcess.Type.SHORT_TERM_SUBSCRIPTION_V2
        Process.Type.LONG_TERM_SUBSCRIPTION_V2 -> RemoteProcess.Type.LONG_TERM_SUBSCRIPTION_V2
        Process.Type.MANUAL_RESUBSCRIPTION_V2 -> RemoteProcess.Type.MANUAL_RESUBSCRIPTION_V2
        Process.Type.CHANGE_BADGE -> RemoteProcess.Type.CHANGE_BADGE
        Process.Type.STATION_SUBSCRIPTION -> RemoteProcess.Type.STATION_SUBSCRIPTION
        Process.Type.CREATE_BIKE_DEFECT -> RemoteProcess.Type.CREATE_BIKE_DEFECT
        Process.Type.INVOICE_TRANSACTION -> RemoteProcess.Type.INVOICE_TRANSACTION
        Process.Type.BATTERY_SUBSCRIPTION -> RemoteProcess.Type.BATTERY_SUBSCRIPTION
        Process.Type.CREATE_CAB -> RemoteProcess.Type.CREATE_CAB
        Process.Type.PARKING_SUBSCRIPTION -> RemoteProcess.Type.PARKING_SUBSCRIPTION
        Process.Type.VLD_SUBSCRIPTION -> RemoteProcess.Type.VLD_SUBSCRIPTION
        Process.Type.PARKING_RESUBSCRIPTION -> RemoteProcess.Type.PARKING_RESUBSCRIPTION
        Process.Type.CREATE_SALESFORCE_CASE -> RemoteProcess.Type.CREATE_SALESFORCE_CASE
        Process.Type.SELFCARE_RETURNED_BIKE -> RemoteProcess.Type.SELFCARE_RETURNED_BIKE
        Process.Type.REDEFINE_ACCOUNT_EMAIL -> RemoteProcess.Type.REDEFINE_ACCOUNT_EMAIL
        Process.Type.SELFCARE_TRIP_AMOUNT -> RemoteProcess.Type.SELFCARE_TRIP_AMOUNT
        Process.Type.SELFCARE_RESCIND_SUBSCRIPTION -> RemoteProcess.Type.SELFCARE_RESCIND_SUBSCRIPTION
        Process.Type.CREATE_SPONSORSHIP_PROMOCODE -> RemoteProcess.Type.CREATE_SPONSORSHIP_PROMOCODE

    }

    /**
     * The process's supplements and proofs reach the request only inside parameters, under the
     * keys "supplements" and "proofs".
     */
    fun toRemoteProcess(process: Process) = with(process) { RemoteProcess(
        type = toRemoteType(this.type),
        parameters = processParamsMap(this)
    ) }

    /**
     * A null results map becomes an empty map. A type with no domain match becomes null, so
     * callers must handle a missing type.
     */
    fun toDomainResult(result: ProcessResult) = with(result) { ProcessExecutionResult(
            executionId = this.executionId,
            type = this.type.toDomainModel(),
            inError = this.inError,
            errorCode = this.errorCode,
            toResume = this.toResume,
            startTime = this.startTime,
            endTime = this.endTime,
            results = this.results ?: emptyMap()
        ) }
}

/*
 * Pure lookups with no shared state: one maps received bytes to a BikeState, the other tells
 * whether an RxBleClient state permits BLE use.
 */
package app.bike

import com.telmerio.cyclocity.vls.domain.model.cgv.BikeState
import com.polidea.rxandroidble2.RxBleClient
import org.apache.commons.codec.binary.Hex

object BikeStateMapper {
    fun toBikeState(data: ByteArray): BikeState {
        // The state code is matched on the hex encoding of the received bytes
        val cs = Hex.encodeHex(data)
        // A single byte encodes to two characters, so [0x02] gives "02" and LOCKED, while two
        // bytes [0x00, 0x01] give "0001" and fall through to UNKNOWN.
        return when (String(cs)) {
            "00" -> BikeState.CAN_NOT_BE_LOCKED
            "01" -> BikeState.CAN_BE_LOCKED
            "02" -> BikeState.LOCKED
            "03" -> BikeState.UNLOCKED
            "04" -> BikeState.HANGED
            "05" -> BikeState.TECHNICAL_ISSUE
            else -> BikeState.UNKNOWN
        }
    }

    /**
     * The when has no else branch, so a new State constant makes this fail to compile until it is
     * mapped.
     */
    fun isBleReady(state: RxBleClient.State): Boolean = when (state) {
        RxBleClient.State.BLUETOOTH_NOT_AVAILABLE,
        RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED,
        RxBleClient.State.BLUETOOTH_NOT_ENABLED,
        RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> false

        RxBleClient.State.READY -> true
    }
}

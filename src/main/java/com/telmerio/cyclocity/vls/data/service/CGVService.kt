/*
 * Carries out the trip gateway operations over Bluetooth Low Energy with RxAndroidBle. Each
 * operation first checks the trip's bike number, and its token where one is needed. It then scans
 * for a device whose name comes from that number, connects and discovers services, and finally
 * writes, reads or subscribes to one GATT characteristic. Scans and connections go through
 * cacheObservable under tags that include the bike number. Every error passes through the hardware
 * error handlers: when the adapter is off they report HardwareDisabled, and otherwise they can
 * wrap the error, for example as ScanFail or ConnectionFail.
 */
package com.telmerio.cyclocity.vls.data.service

import android.bluetooth.BluetoothGattDescriptor
import app.bike.BikeStateMapper
import bluetooth.BluetoothController
import cache.CacheConfig
import cache.cacheObservable
import cache.cacheSingle
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.data.extension.debugObservable
import com.telmerio.cyclocity.vls.data.extension.debugSingle
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException.BikeInvalid
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException.ConnectionFail
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException.HardwareDisabled
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException.ScanFail
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException.TokenInvalid
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeState
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.DISCONNECTED
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.DISCONNECTING
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleException
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import com.polidea.rxandroidble2.Timeout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import gateway.TripGateway
import io.reactivex.rxjava3.functions.Function
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.TimeUnit
import io.reactivex.SingleSource
import com.polidea.rxandroidble2.scan.ScanResult
import app.belvaren.toObservable
import app.belvaren.toSingle
import session.SchedulerProvider
import trip.TripListener

/**
 * The client scans, connects and reports BLE state, and the adapter is read for isReady and
 * toggled by enableHardware. The logger receives failures of the token and station writes.
 */
class CGVService(
    private val client: RxBleClient,
    private val adapter: BluetoothController,
    private val schedulers: SchedulerProvider,
    private val logger: TripListener
) : TripGateway {

    /**
     * The adapter state is checked when the error arrives, not when the stream is subscribed. So a
     * failure caused by Bluetooth being switched off mid-operation surfaces as HardwareDisabled
     * and takes priority over any mapper. With no mapper, the original error passes through
     * unchanged.
     */
    private fun <T : Any> Observable<T>.handleObservableHardwareError(mapError: ((Throwable) -> Throwable)? = null):
        Observable<T> =
        onErrorResumeNext {
            val error = if (!isReady()) {
                // Override other errors if BLE is down
                HardwareDisabled()
            } else {
                // Let the caller map the error
                mapError?.invoke(it) ?: it
            }
            Observable.error(error)
        }

    /**
     * This is the Single counterpart of handleObservableHardwareError, with the same rule:
     * HardwareDisabled when the adapter is off, otherwise the mapped error or the original one.
     */
    private fun <T : Any> Single<T>.handleSingleHardwareError(mapError: ((Throwable) -> Throwable)? = null): Single<T> =
        onErrorResumeNext {
            val error = if (!isReady()) {
                // Override other errors if BLE is down
                HardwareDisabled()
            } else {
                // Let the caller map the error
                mapError?.invoke(it) ?: it
            }
            Single.error(error)
        }

    /**
     * Observes a characteristic: enables its notifications and starts with its current value
     *
     * @param serviceUuid service of the characteristic
     * @param characteristicUuid characteristic to notify from
     * @param descriptorUuid descriptor enabling the notifications
     * @return notification of characteristic
     */
    private fun observeCharacteristic(
        connection: RxBleConnection,
        serviceUuid: UUID,
        characteristicUuid: UUID,
        descriptorUuid: UUID
    ): Observable<ByteArray> =
        connection.setupNotification(characteristicUuid, NotificationSetupMode.COMPAT)
            .flatMap { notification ->
                notification.mergeWith(
                    connection.writeDescriptor(
                        serviceUuid,
                        characteristicUuid,
                        descriptorUuid,
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    )
                )
            }
            .startWith(connection.readCharacteristic(characteristicUuid).toObservable())
            .toObservable()
            .handleObservableHardwareError()
            .debugObservable(label = "[$characteristicUuid]")

    /**
     * Scan for a bike
     *
     * @param number bike number
     * @return bike scan result as [Single]
     */
    private fun scanDevice(client: RxBleClient, number: Int): Single<RxBleDevice> {
        // The cache tag contains the bike number, so a scan for one bike is cached separately from
        // scans for other bikes.
        val tag = "CGVRepository/scanDevice/$number"
        // For bike number 42 this gives "ZCGV_42", and the scan filter matches only devices
        // advertising exactly that name.
        val name = "ZCGV_" + number.toString()
        // The timeout fires if no matching scan result arrives within scanTimeout. firstOrError
        // then takes the first device and disposes the scan. Failures become ScanFail unless
        // Bluetooth is off.
        return client.scanBleDevices(
            ScanSettings.Builder().build(),
            ScanFilter.Builder()
                .setDeviceName(name)
                .build()
        )
            .toObservable()
            .timeout(scanTimeout.timeout, scanTimeout.timeUnit)
            .cacheObservable(tag, CacheConfig(false, false, true))
            .map(DeviceExtractor)
            .firstOrError()
            .handleSingleHardwareError(ScanFailureMapper)
            .debugSingle(label = "[$number]")
    }

    /**
     * Writes an integer array of 4 bytes on a particular characteristic
     *
     * @param characteristicUuid UUID of characteristic to write to
     * @param value Integer to write
     */
    private fun writeIntCharacteristic(
        connection: RxBleConnection,
        characteristicUuid: UUID,
        value: Int
    ): Single<Boolean> =
        writeDataCharacteristic(connection, characteristicUuid, ByteBuffer.allocate(4).putInt(value).array())

    /**
     * Writes a string on a particular characteristic
     *
     * @param characteristicUuid UUID of characteristic to write to
     * @param value String to write
     */
    private fun writeStringCharacteristic(
        connection: RxBleConnection,
        characteristicUuid: UUID,
        value: String
    ): Single<Boolean> =
        writeDataCharacteristic(connection, characteristicUuid, value.toByteArray(Charsets.UTF_8))

    /**
     * Writes an array of byte on a particular characteristic
     *
     * @param characteristicUuid UUID of characteristic to write to
     * @return true once the written value is confirmed, as a [Single]
     */
    private fun writeDataCharacteristic(
        connection: RxBleConnection,
        characteristicUuid: UUID,
        value: ByteArray
    ): Single<Boolean> =
        connection.writeCharacteristic(characteristicUuid, value)
            .toSingle()
            .map {
                // Response value should equal the written one
                if (!it.contentEquals(value)) {
                    // Throwing inside map turns the Single into an error. No mapper is given, so a
                    // BleException stays as it is unless the adapter is off.
                    throw BleException("Can't write characteristic $characteristicUuid")
                }
                // The Single emits only true, and only after the echoed bytes match the written
                // ones; a mismatch is reported as an error, never as false.
                true
            }
            .handleSingleHardwareError()
            .debugSingle(label = "[$characteristicUuid]") {
                "value=${String(value)}"
            }

    /**
     * Connects to a bike
     *
     * @param device bike scan result
     * @param number bike number
     * @return connection as [Single]
     */
    private fun establishConnection(
        device: RxBleDevice,
        number: Int
    ): Single<RxBleConnection> {
        // The connection cache is kept per bike number, in the same way as the scan cache.
        val tag = "CGVRepository/establishConnection/$number"
        // The device state is read once, when this method is called. If the device is disconnected
        // or disconnecting, this flag is passed to CacheConfig as the invalidation flag, so a
        // stale cached connection for this bike is not reused.
        val invalidateCache = device.connectionState == DISCONNECTED || device.connectionState == DISCONNECTING
        // autoConnect is false and the same 10 second timeout as scanning is used.
        // ConnectionMapper runs service discovery before the connection is emitted, so later reads
        // and writes only run on a discovered connection.
        return device
            .establishConnection(false, scanTimeout)
            .flatMapSingle(ConnectionMapper)
            .toObservable()
            .cacheObservable(tag, CacheConfig(invalidateCache, false))
            .firstOrError()
            .handleSingleHardwareError(ConnectionFailureMapper)
            .debugSingle(label = "[$number]", message = establishConnectionHandler(device))
    }

    // Describes the device a connection was established with
    private fun establishConnectionHandler(device: RxBleDevice): (RxBleConnection) -> String =
        { "device=$device" }

    /**
     * Returns true if bluetooth is enabled on the device
     *
     * @return boolean representing availability of bluetooth
     */
    override fun isReady(): Boolean =
        adapter.isEnabled

    /**
     * The bike number is checked before the token, so a trip missing both fails with BikeInvalid.
     * Otherwise the token is written as UTF-8 to bikeUuid. Chain failures go to onCreateFailed
     * before propagating; the two early validation errors are not logged.
     */
    override fun isTripEligible(trip: Trip): Single<Boolean> {
        val bikeNumber = trip.bikeNumber
        val token = trip.token
        
        return when {
            bikeNumber == null -> Single.error<Boolean>(BikeInvalid())
            token == null -> Single.error<Boolean>(TokenInvalid())
            else -> Single.just(client)
                .flatMap { scanDevice(it, bikeNumber) }
                .flatMap { establishConnection(it, bikeNumber) }
                .flatMap { writeStringCharacteristic(it, bikeUuid, token) }
                .doOnError {logger.onCreateFailed(trip, it)}
                .subscribeOn(schedulers.mainScheduler())
        }.debugSingle(label = "[$bikeNumber]")
    }

    /**
     * The checks are the same as in isTripEligible, but the token is written to the serviceUuid
     * characteristic, and failures are also reported through onCreateFailed.
     */
    override fun isTripActive(trip: Trip): Single<Boolean> {
        val bikeNumber = trip.bikeNumber
        val token = trip.token
        
        return when {
            bikeNumber == null -> Single.error<Boolean>(BikeInvalid())
            token == null -> Single.error<Boolean>(TokenInvalid())
            else -> Single.just(client)
                .flatMap { scanDevice(it, bikeNumber) }
                .flatMap { establishConnection(it, bikeNumber) }
                .flatMap { writeStringCharacteristic(it, serviceUuid, token) }
                .doOnError {logger.onCreateFailed(trip, it) }
                .subscribeOn(schedulers.mainScheduler())
        }.debugSingle(label = "[$bikeNumber]")
    }

    /**
     * This mapper decodes raw characteristic bytes into BikeState. enableHardware also uses it to
     * turn the client state into a readiness boolean.
     */
    private val bikeStateCodec = BikeStateMapper

    /**
     * No token is needed here. observeCharacteristic emits the current value of readUuid first,
     * then each notification, and every byte array is decoded into a BikeState. A missing bike
     * number yields an immediate BikeInvalid error.
     */
    override fun getBikeStates(trip: Trip): Observable<BikeState> {
        val bikeNumber = trip.bikeNumber
        return (bikeNumber
            ?.let { number ->
                Single.just(client)
                    .flatMap { scanDevice(it, number) }
                    .flatMap { establishConnection(it, number) }
                    .flatMapObservable { observeCharacteristic(it, stateUuid, readUuid, configUuid) }
                    .map {
                        bikeStateCodec.toBikeState(it)
                    }
                    .subscribeOn(schedulers.mainScheduler())
            }
            ?: Observable.error<BikeState>(BikeInvalid()))
            .debugObservable(label = "[$bikeNumber]")
    }

    /**
     * Enables/Disables Bluetooth and cancels the enabling if it takes more than 10 seconds
     *
     * @param enable boolean to **enable** or **disable**
     * @param invalidateCache boolean to invalidate a cached result
     * @return result of enabling/disabling bluetooth as [Single]
     */
    override fun enableHardware(enable: Boolean, invalidateCache: Boolean): Single<Boolean> =
        client.observeStateChanges()
            .toObservable()
            .startWithItem(client.state)
            .map {
                bikeStateCodec.isBleReady(it)
            }
            .map {
                // Example with enable=true: if the first state maps to false, setEnabled(true) is
                // called. A false return raises HardwareDisabled. Otherwise false is emitted and
                // filtered out, and the chain waits for a later state that maps to true.
                // setEnabled is called again for each further state that does not match.
                if (it != enable) {
                    if (!adapter.setEnabled(enable)) {
                        throw HardwareDisabled()
                    }
                }
                // What is emitted is the observed readiness, not the requested value, so the
                // filter below passes only once the adapter has really reached the requested
                // state.
                it
            }
            .filter { it == enable }
            .firstOrError()
            .timeout(10, TimeUnit.SECONDS)
            .cacheSingle("CGVRepository/enableHardware", CacheConfig(invalidateCache))
            .map(BooleanPassThrough)
            .subscribeOn(schedulers.mainScheduler())
            .debugSingle()

    /**
     * This reads readUuid once through CharacteristicReader, with no notification setup, and
     * decodes a single BikeState from the bytes.
     */
    override fun getLastBikeState(trip: Trip): Single<BikeState> {
        val bikeNumber = trip.bikeNumber
        return (bikeNumber
            ?.let { number ->
                Single.just(client)
                    .flatMap { scanDevice(it, number) }
                    .flatMap { establishConnection(it, number) }
                    .flatMap(CharacteristicReader)
                    .map {
                        bikeStateCodec.toBikeState(it)
                    }
                    .subscribeOn(schedulers.mainScheduler())
            }
            ?: Single.error<BikeState>(BikeInvalid()))
            .debugSingle(label = "[$bikeNumber]")
    }

    /**
     * Only the bike number is required; no token is checked. Failures in the scan, connect or
     * write chain are reported through onStationFailed with both the trip and the station.
     */
    override fun isStationUsable(trip: Trip, station: OpenDataStation): Single<Boolean> {
        val bikeNumber = trip.bikeNumber
        val stationId = station.id
        
        return when {
            bikeNumber == null -> {
                Single.error<Boolean>(BikeInvalid())
            }
            else -> {
                Single.just(client)
                    .flatMap { scanDevice(it, bikeNumber) }
                    .flatMap { establishConnection(it, bikeNumber) }
                    .flatMap {
                        // The id is written as 4 big-endian bytes, since ByteBuffer defaults to
                        // big-endian. For example, 258 becomes 00 00 01 02.
                        writeIntCharacteristic(it, stationUuid, stationId.toInt())
                    }
                    .doOnError { logger.onStationFailed(trip, station, it) }
                    .subscribeOn(schedulers.mainScheduler())
            }
        }.debugSingle(label = "[$bikeNumber]")
    }

    /**
     * This writes the string "1" to lockUuid, which is the single byte 0x31 in UTF-8. No token is
     * needed, and unlike the other writes, failures are not passed to the logger.
     */
    override fun isTripPayable(trip: Trip): Single<Boolean> {
        val bikeNumber = trip.bikeNumber
        return (bikeNumber
            ?.let { number ->
                Single.just(client)
                    .flatMap { scanDevice(it, number) }
                    .flatMap { establishConnection(it, number) }
                    .flatMap { writeStringCharacteristic(it, lockUuid, "1") }
                    .subscribeOn(schedulers.mainScheduler())
            }
            ?: Single.error<Boolean>(BikeInvalid()))
            .debugSingle(label = "[$bikeNumber]")
    }
    
    /**
     * These are the service, characteristic and descriptor UUIDs used by the operations above.
     * configUuid is the descriptor written with ENABLE_NOTIFICATION_VALUE when a characteristic is
     * observed.
     */
    companion object {
        private val serviceUuid = UUID.fromString("00002d41-0000-1000-8000-00805f9b34fb")
        private val lockUuid = UUID.fromString("00002d51-0000-1000-8000-00805f9b34fb")
        private val bikeUuid = UUID.fromString("00002d43-0000-1000-8000-00805f9b34fb")
        private val stationUuid = UUID.fromString("00002d44-0000-1000-8000-00805f9b34fb")
        private val stateUuid = UUID.fromString("00001d05-0000-1000-8000-00805f9b34fb")
        private val readUuid = UUID.fromString("00002d50-0000-1000-8000-00805f9b34fb")
        private val configUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /**
         * One 10 second timeout is shared by the scan, the connection attempt and service
         * discovery.
         */
        private val scanTimeout = Timeout(10, TimeUnit.SECONDS)
    }

    /**
     * This identity mapping leaves the cached enable result unchanged.
     */
    private object BooleanPassThrough : Function<Boolean, Boolean> {
        override fun apply(x: Boolean): Boolean = x
    }

    /**
     * It keeps only the device from a scan result, dropping the RSSI and advertising data.
     */
    private object DeviceExtractor : Function<ScanResult, RxBleDevice> {
        override fun apply(t: ScanResult): RxBleDevice = t.bleDevice
    }

    /**
     * It wraps any scan error as the cause of a ScanFail.
     */
    private object ScanFailureMapper :
        (Throwable) -> ScanFail {
        override fun invoke(p1: Throwable): ScanFail = ScanFail(p1)
    }

    /**
     * It wraps any connection error as the cause of a ConnectionFail.
     */
    private object ConnectionFailureMapper :
        (Throwable) -> ConnectionFail {
        override fun invoke(p1: Throwable): ConnectionFail = ConnectionFail(p1)
    }

    /**
     * This uses the RxJava 2 function types that RxAndroidBle2 expects. It emits the same
     * connection only after service discovery succeeds, so discovery errors fail the connection
     * step.
     */
    private object ConnectionMapper :
        io.reactivex.functions.Function<RxBleConnection, SingleSource<out RxBleConnection>> {
        override fun apply(connection: RxBleConnection): SingleSource<out RxBleConnection> =
            connection.discoverServices(
                scanTimeout.timeout,
                scanTimeout.timeUnit
            ).map {
                connection
            }
    }

    /**
     * This reads readUuid once, the same characteristic that getBikeStates observes through
     * notifications.
     */
    private object CharacteristicReader : Function<RxBleConnection, Single<ByteArray>> {
        override fun apply(it: RxBleConnection): Single<ByteArray> =
            it.readCharacteristic(readUuid)
                .toSingle()
    }
}

/*
 * Builds, once per component, the trip gateway that talks to the bike lock through an RxAndroidBle
 * client, and the trip listener it is given. Dagger resolves provideTripListener first and passes
 * its result into provideTripGateway.
 */
package module

import android.bluetooth.BluetoothManager
import android.content.Context
import bluetooth.BluetoothController
import com.fasterxml.jackson.databind.ObjectMapper
import com.polidea.rxandroidble2.RxBleClient
import com.telmerio.cyclocity.vls.data.service.CGVService
import com.telmerio.vls.logging.StopMinuteEventLogger
import dagger.Module
import dagger.Provides
import gateway.TripGateway
import javax.inject.Singleton
import session.SchedulerProvider
import trip.TripListener

/**
 * The bike lock link (Bluetooth) and the listener that logs its trip events.
 */
@Module
class SubscriptionPresenter {

    @Provides
    @Singleton
    fun provideTripGateway(schedulers: SchedulerProvider, tripListener: TripListener, context: Context): TripGateway {
        // The cast is nullable, so on a device with no Bluetooth service the manager is null and
        // the controller gets a null adapter instead of the provider throwing.
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return CGVService(
            RxBleClient.create(context),
            BluetoothController.BluetoothAdapterController(manager?.adapter),
            schedulers,
            tripListener
        )
    }

    @Provides
    @Singleton
    fun provideTripListener(objectMapper: ObjectMapper): TripListener = StopMinuteEventLogger(objectMapper)
}

/*
 * Declares device registration and unregistration, each emitting the device; registration defaults
 * to auto-delete, unregistration to no auto-delete with user interaction.
 */
package app.subscription

import device.Device as Device2
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

interface RewardRegistry {
    fun register(deviceUuid: UUID, autoDelete: Boolean = true): Observable<Device2>
    fun unregister(deviceUuid: UUID, autoDelete: Boolean = false, withUserInteraction: Boolean = true): Observable<Device2>
}

/*
 * Operations the presenter calls on MessagesService: app-state queries for the map screen,
 * tracking and permission; starting navigation or the location service; and registration result
 * callbacks.
 */
package com.telmerio.vls.app.messages

import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import device.Device as Device2

interface MessagesView {
    fun openNavigation(type: NotificationType)
    fun isMapScreenShown(): Boolean
    fun isTracking(): Boolean
    fun hasLocationPermission(): Boolean
    fun startLocationService()
    fun stopLocationService()
    fun onRegisterDeviceSuccess(device: Device2)
    fun onRegisterDeviceError(error: Throwable)
}

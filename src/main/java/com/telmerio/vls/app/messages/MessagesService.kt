/*
 * Firebase messaging service that receives push messages and token refreshes and delegates their
 * handling to the injected MessagesPresenter. It also implements MessagesView, so the presenter
 * can query app state and start activities or the location service through it. Each message's data
 * map goes to the presenter first. If the message also carries a notification payload, a system
 * notification is posted whose tap intent carries the same data as extras. A new token triggers
 * device registration.
 */
package com.telmerio.vls.app.messages

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import com.telmerio.vls.VLSApplication
import app.bundle.Navigator
import app.bundle.putAllExtras
import app.bundle.putNotificationType
import app.booking.FreeBikeProgressDialog
import com.telmerio.vls.app.location.LocationForegroundService
import com.telmerio.vls.app.map.MapFragment
import com.telmerio.vls.app.navigation.NavigationActivity
import app.util2.AppSettingsKeys
import device.Device as Device2
import com.telmerio.vls.ljubljana.R
import timber.log.Timber
import javax.inject.Inject

@Suppress("unused")
class MessagesService : BaseMessagesService(), MessagesView {

    companion object {
        /**
         * Keeps the low 28 bits of the time. For example, 0x123456789 ms keeps 0x3456789, which
         * stays non-negative as an Int, and ids repeat every 2^28 ms, about 3.1 days.
         */
        private const val NOTIFICATION_ID_MASK = 0xFFFFFFFL
    }

    @Inject
    lateinit var presenter: MessagesPresenter

    override fun onCreate() {
        super.onCreate()
        presenter.onStart2()
    }

    /**
     * True only while the app is in the foreground and its current attachment is the map fragment
     * or the free-bike progress dialog.
     */
    override fun isMapScreenShown(): Boolean {
        val inForeground = VLSApplication.app.isInForeground
        val attachment = VLSApplication.app.attachment
        return inForeground && (attachment is MapFragment || attachment is FreeBikeProgressDialog)
    }

    override fun hasLocationPermission(): Boolean = Navigator.hasLocationPermission(this)

    override fun openNavigation(type: NotificationType) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context
        // rather than from an activity.
        Intent(this, NavigationActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putNotificationType(type)
            startActivity(this)
        }
    }

    override fun isTracking(): Boolean = AppSettingsKeys.TrackingPrefs.isTrackingEnabled()

    override fun startLocationService() {
        // startForegroundService exists only from API level 26.
        startForegroundService(Intent(this, LocationForegroundService::class.java))
    }

    override fun stopLocationService() {
        stopService(Intent(this, LocationForegroundService::class.java))
    }

    override fun onRegisterDeviceSuccess(device: Device2) {
        Timber.tag("MessagesService").v("onRegisterDeviceSuccess")
    }

    override fun onRegisterDeviceError(error: Throwable) {
        Timber.tag("MessagesService").e(error, "onRegisterDeviceError")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        presenter.registerDevice()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data is handed to the presenter before any notification is built, so ride handling runs
        // even for data-only messages. Those have a null notification and post nothing.
        remoteMessage.let { rm ->
            val map = rm.data
            presenter.handleNotificationData(map)
            rm.notification?.let { showNotification(it, map) }
        }
    }

    private fun showNotification(rm: RemoteMessage.Notification, map: Map<String, String>) {

        // With a click action, the intent is that implicit action limited to this package; without
        // one, it opens NavigationActivity in a new task.
        val intent = Intent(rm.clickAction).apply { setPackage(packageName) }
            .takeIf { rm.clickAction != null }
            ?: Intent(this, NavigationActivity::class.java)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

        intent.putAllExtras(map)

        // Request code 0 with FLAG_UPDATE_CURRENT means messages that build equal intents share
        // one PendingIntent, whose extras are replaced by the latest message's data.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The channel id is packageName, matching the channel created below.
        val builder = NotificationCompat.Builder(this, packageName)
            .setContentIntent(pendingIntent)
            .setContentTitle(rm.title)
            .setContentText(rm.body)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_cycle_design_notification_24px)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setStyle(NotificationCompat.BigTextStyle().bigText(rm.body))

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A time-based id keeps separate messages as separate notifications instead of replacing
        // the last one; two posted in the same millisecond share an id.
        val notificationId = (System.currentTimeMillis() and NOTIFICATION_ID_MASK).toInt()

        val channelName = getString(R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(packageName, channelName, importance)

        // Recreating a channel with an existing id only updates its name, so calling this for each
        // message keeps a single channel.
        notificationManager.createNotificationChannel(channel)
        notificationManager.notify(notificationId, builder.build())
    }
}

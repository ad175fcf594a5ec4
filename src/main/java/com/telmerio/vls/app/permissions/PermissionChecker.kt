/*
 * Coordinates runtime permission requests for location, background location, Bluetooth, camera and
 * storage. A public grant call either answers its listener at once, shows a rationale, or stores a
 * PermissionRequest under a fixed request code and starts PermissionActivity with that code. That
 * activity calls launchSystemRequest, which maps the code back to a permission group, and later
 * handleResult, which finds the stored listener by the same code. Because requests live in
 * pendingRequests, the instance that starts a request must be the one PermissionActivity uses.
 */
package com.telmerio.vls.app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.ljubljana.R
import app.util2.FileSaver

class PermissionChecker {
    /**
     * SparseArray.append falls back to put for an existing key, so a new request with the same
     * code replaces the older listener.
     */
    private val pendingRequests = SparseArray<PermissionRequest>()
    /**
     * Stops rationale dialogs from stacking; only the dialog's result listener clears it.
     */
    private var rationaleShowing = false

    private fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * isNotEmpty comes first because all() alone is true for an empty array.
     */
    private fun allGranted(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    private fun startPermissionRequest(
        context: Context,
        permissions: Array<String>,
        listener: (Boolean) -> Unit,
    ) {
        val requestCode = requestCodeFor(permissions)
        this.pendingRequests.append(
            requestCode,
            PermissionRequest(permissions, listener)
        )
        // Only the request code travels in the intent; the permission array is rebuilt from it in
        // launchSystemRequest.
        Intent(context, PermissionActivity::class.java).apply {
            putExtra(EXTRA_PERMISSION_REQUEST_CODE, requestCode)
        }.also(context::startActivity)
    }

    /**
     * For example, REQUEST_CAMERA maps back to CAMERA_PERMISSIONS, and any unknown code, including
     * 0, gives an empty array.
     */
    private fun permissionsForCode(code: Int): Array<String> = when (code) {
        REQUEST_LOCATION -> LOCATION_PERMISSIONS
        REQUEST_BACKGROUND_LOCATION -> BACKGROUND_LOCATION_PERMISSIONS
        REQUEST_BLUETOOTH -> BLUETOOTH_PERMISSIONS
        REQUEST_CAMERA -> CAMERA_PERMISSIONS
        else -> emptyArray()
    }

    // Request codes are keyed by the first permission of each group
    private fun requestCodeFor(permissions: Array<String>): Int = when (permissions[0]) {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION -> REQUEST_LOCATION

        Manifest.permission.ACCESS_BACKGROUND_LOCATION -> REQUEST_BACKGROUND_LOCATION

        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN -> REQUEST_BLUETOOTH

        // grantStorage arrays land here too, so PermissionActivity asks for the whole
        // CAMERA_PERMISSIONS group, for example CAMERA plus READ_MEDIA_IMAGES on API 33 and above.
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES -> REQUEST_CAMERA

        else -> 0
    }

    private fun requestPermissions(
        context: Context,
        permissions: Array<String>,
        onRationale: (() -> Unit)?,
        listener: (granted: Boolean) -> Unit,
        rationaleMessage: String?,
    ) = when {
        // An already granted set answers true with no UI, and the rationale check runs before any
        // new system request; when a rationale is shown, the listener is not called here.
        hasAllPermissions(context, permissions) -> listener(true)
        shouldShowRationale(context, permissions) -> {
            // invoke returns Unit, so the built-in dialog appears only when onRationale is null,
            // and rationaleMessage is used only by that dialog.
            onRationale?.invoke() ?: showRationaleRequestPermission(context, rationaleMessage)
        }
        else -> startPermissionRequest(context, permissions, listener)
    }

    private fun requestBackgroundLocation(context: Context, listener: (Boolean) -> Unit) {
        if (hasAllPermissions(context, LOCATION_PERMISSIONS)) {
            // ACCESS_BACKGROUND_LOCATION exists from Android 10 (API 29), so on older versions the
            // foreground grant is enough.
            if (SDK_INT >= Build.VERSION_CODES.Q) {
                startPermissionRequest(context, BACKGROUND_LOCATION_PERMISSIONS, listener)
            } else {
                listener(true)
            }
        }
    }

    private fun shouldShowRationale(context: Context, permissions: Array<String>): Boolean =
        context is Activity && permissions.all {
            ActivityCompat.shouldShowRequestPermissionRationale(context, it)
        }

    private fun showRationaleRequestPermission(context: Context, message: String?) {
        if (!rationaleShowing) {
            rationaleShowing = true
            VLSDialog.Builder(context)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(message ?: context.getString(R.string.permission_dialog_message))
                .setPositiveButton(R.string.permission_dialog_yes)
                .setNegativeButton(R.string.permission_dialog_no)
                .setResultListener { action: VLSDialog.Action, data: Intent? ->
                    if (action == VLSDialog.Action.OK) openAppSettings(context)
                    // Reset on either button, so a later call can show the dialog again.
                    rationaleShowing = false
                }
                .create()
        }
    }

    private fun openAppSettings(context: Context) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI opens this app's own details page, where the user can change its
            // permissions.
            data = Uri.parse("package:${context.packageName}")
        }.also {
            FileSaver.launchChooser(context, it)
        }
    }

    fun checkNotifications(context: Context, rationaleMessage: String?) {
        // No system prompt is made for notifications; when they are off, the user only sees the
        // rationale dialog leading to app settings.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            showRationaleRequestPermission(context, rationaleMessage)
        }
    }

    fun launchSystemRequest(activity: PermissionActivity) {
        // The 0 fallback gives an empty permission array from permissionsForCode.
        val code = activity.intent.getIntExtra(EXTRA_PERMISSION_REQUEST_CODE, 0)
        ActivityCompat.requestPermissions(activity, permissionsForCode(code), code)
    }

    fun grantBluetooth(
        context: Context,
        rationaleMessage: String?,
        onRationale: (() -> Unit)?,
        grantListener: (granted: Boolean) -> Unit,
    ) {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions from Android 12 (API 31);
        // on older versions the listener gets true at once.
        if (SDK_INT >= Build.VERSION_CODES.S) {
            requestPermissions(
                context,
                BLUETOOTH_PERMISSIONS,
                onRationale,
                grantListener,
                rationaleMessage
            )
        } else {
            grantListener(true)
        }
    }

    fun grantCamera(
        context: Context,
        onRationale: (() -> Unit)?,
        grantListener: (granted: Boolean) -> Unit,
    ) = requestPermissions(
        context,
        CAMERA_PERMISSIONS,
        onRationale,
        grantListener,
        null,
    )

    fun grantLocation(
        context: Context,
        rationaleMessage: String?,
        onRationale: (() -> Unit)?,
        requestBackground: Boolean = false,
        grantListener: (granted: Boolean) -> Unit,
    ) = requestPermissions(
        context,
        LOCATION_PERMISSIONS,
        onRationale,
        { foregroundGranted ->
            // Background location is only asked for once foreground access is granted
            when {
                !foregroundGranted -> grantListener(false)
                // With foreground access granted on API 29 or above, a second PermissionActivity
                // round trip asks for ACCESS_BACKGROUND_LOCATION, and its result goes to
                // grantListener.
                requestBackground -> requestBackgroundLocation(context, grantListener)
                else -> grantListener(true)
            }
        },
        rationaleMessage
    )

    fun grantStorage(
        context: Context,
        onRationale: (() -> Unit)?,
        grantListener: (granted: Boolean) -> Unit,
    ) = requestPermissions(
        context,
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        },
        onRationale,
        grantListener,
        null,
    )

    /**
     * requestCode must have a pending entry, or the lookup yields null and the listener access
     * throws. An empty grantResults, as from an interrupted request, counts as not granted.
     */
    fun handleResult(requestCode: Int, grantResults: IntArray) {
        allGranted(grantResults).also {
            // The entry stays in pendingRequests after its listener runs.
            pendingRequests[requestCode].listener(it)
        }
    }
}

private const val EXTRA_PERMISSION_REQUEST_CODE = "EXTRA_PERMISSION_REQUEST_CODE"

/**
 * Each code is both the SparseArray key and the system requestCode, so each group has one pending
 * slot.
 */
private const val REQUEST_BACKGROUND_LOCATION = 10024
private const val REQUEST_LOCATION = 10025
private const val REQUEST_BLUETOOTH = 10026
private const val REQUEST_CAMERA = 10027

/**
 * Each getter builds a fresh array on every access, so no caller can change a shared instance.
 */
private val LOCATION_PERMISSIONS: Array<String>
    get() = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

private val BACKGROUND_LOCATION_PERMISSIONS: Array<String>
    get() = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

private val BLUETOOTH_PERMISSIONS: Array<String>
    get() = arrayOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN
    )

private val CAMERA_PERMISSIONS: Array<String>
    get() = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

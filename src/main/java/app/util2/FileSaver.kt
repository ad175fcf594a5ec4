/*
 * Writes files into the app's cache, exposes them through a FileProvider URI and opens or shares
 * them through a system chooser. saveStreamAndOpen and openDocument call createTempFile and then
 * openFile, which gets the URI and passes it to openUri. openUri builds a view intent that grants
 * read access. launchChooser turns it into one explicit intent per matching activity, then shows
 * the chooser or a toast. Two ActivityResultContract classes use the same helpers: one lets the
 * user pick a document or take a photo into a prepared file, and the other shares several files.
 */
package app.util2

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.telmerio.vls.ljubljana.R
import androidx.activity.result.contract.ActivityResultContract
import app.report.ReportDocument
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import timber.log.Timber
import ui.extensions.minusIndex

object FileSaver {

    /**
     * Intents aimed at this app's own package are dropped. The first remaining intent becomes the
     * chooser target and the rest go in EXTRA_INITIAL_INTENTS, so with three intents the chooser
     * gets one target and two extra entries.
     */
    private fun buildChooserIntent(context: Context, targetedIntents: List<Intent>): Intent {
        // Remove own package from initial intents if necessary
        val initialIntents = ArrayList<Intent>().apply {
            targetedIntents.forEach { intent ->
                if (intent.`package` != context.packageName) {
                    add(intent)
                }
            }
        }
        val chooser = Intent.createChooser(
            initialIntents.firstOrNull(),
            context.getString(R.string.choose_app_open_link)
        )
        if (initialIntents.size > 1) {
            chooser.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                initialIntents.minusIndex(0).toTypedArray()
            )
        }
        return chooser
    }

    private fun createTempFile(
        context: Context,
        filename: String,
        content: String? = null
    ): File {
        // getExternalCacheDirs can hold a null entry for storage that isn't available. A null
        // first entry or an empty array falls back to the internal cache.
        val baseStorage = (ContextCompat.getExternalCacheDirs(context).firstOrNull() ?: context.cacheDir)

        val tmpFile = File(baseStorage, filename)
        // An existing file of the same name is replaced. If it can't be deleted, only a warning is
        // logged and the file is reused, because the next check throws only when the file is still
        // missing.
        if (tmpFile.exists() && !tmpFile.delete()) {
            Timber.tag("IntentUtils")
                .w("Temporary file '${tmpFile.path}' already exist and could not be deleted...")
        }

        if (!tmpFile.createNewFile() && !tmpFile.exists()) {
            throw IOException("Unable to create file: ${tmpFile.path}")
        }

        if (content != null) {
            // content is Base64 text, and malformed input throws IllegalArgumentException. Without
            // content the file stays empty for the caller to fill.
            val decodedLogoBytes = Base64.decode(content, android.util.Base64.DEFAULT)
            tmpFile.writeBytes(decodedLogoBytes)
        }

        return tmpFile
    }

    private fun getFileUri(context: Context, file: File): Uri {
        // The file must lie under a path configured for the provider with this authority, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".file_provider",
            file
        )
    }

    fun saveStreamAndOpen(context: Context, stream: InputStream, fileName: String) {
        val tmpFile = createTempFile(context, fileName).also {
            // use closes both streams even if copying fails. A null MIME type leaves the type out
            // of the view intent.
            stream.use { input ->
                FileOutputStream(it).use { output -> input.copyTo(output) }
            }
        }
        openFile(context, tmpFile, null)
    }

    fun openDocument(context: Context, document: ReportDocument) {
        // A missing name becomes a millisecond timestamp. Missing content leaves an empty file,
        // which is still offered for opening.
        val filename = document.fileName ?: "tmp_${System.currentTimeMillis()}"

        val tmpFile = createTempFile(
            context,
            filename,
            document.content?.data
        )
        openFile(context, tmpFile, document.mimeType)
    }

    fun openFile(context: Context, file: File, mimeType: String?) {
        val fileUri = getFileUri(context, file)
        openUri(context, fileUri, mimeType)
    }

    fun launchChooser(
        context: Context,
        intent: Intent,
        mimeType: String? = null,
        requestCode: Int? = null
    ) {
        queryTargetIntents(context, intent).let { targetedShareIntents ->
            buildChooserIntent(context, targetedShareIntents).also { chooserIntent ->
                if (chooserIntent.resolveActivity(context.packageManager) != null) {
                    // A result is requested only when both an Activity and a request code are
                    // given. openUri passes no code, so its launches never ask for a result.
                    if (context is Activity
                        && requestCode != null
                    ) {
                        context.startActivityForResult(
                            chooserIntent,
                            requestCode
                        )
                    } else {
                        context.startActivity(chooserIntent)
                    }
                } else {
                    // No app can handle the chooser. With a MIME type the message names it;
                    // otherwise a generic link message is shown.
                    Toast.makeText(
                        context,
                        mimeType?.let {
                            context.getString(
                                R.string.choose_app_open_file_failed,
                                mimeType
                            )
                        } ?: context.getString(R.string.choose_app_open_link_failed),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    fun openUri(context: Context, uri: Uri, mimeType: String? = null) {
        // Build a view intent for the URI
        val baseIntent = Intent(Intent.ACTION_VIEW).apply {
            // Assigning flags replaces any others, so the read grant is the only flag; it lets the
            // chosen app read the FileProvider URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(uri, mimeType)
        }
        launchChooser(context, baseIntent, mimeType)
    }

    private fun queryTargetIntents(context: Context, baseIntent: Intent): List<Intent> {
        val resolvedActivities = context.packageManager.queryIntentActivities(
            baseIntent,
            0
        )

        // With no matching activity the base intent is kept as is, so the chooser still has a
        // target. Otherwise each match gets a copy pinned to its component and package.
        return if (resolvedActivities.isEmpty()) {
            listOf(baseIntent)
        } else List(resolvedActivities.size) {
            Intent(baseIntent).apply {
                val info = resolvedActivities[it].activityInfo
                component = ComponentName(info.packageName, info.name)
                `package` = info.packageName
            }
        }
    }

    class AttachmentPickerActivityContract :
        ActivityResultContract<AttachmentPickerActivityContract.PickedAttachmentInput, Uri?>() {

        /**
         * createIntent sets this and parseResult reads it, so createIntent must run first. Each
         * launch replaces it with a new temp file.
         */
        private var pendingFile: File? = null

        override fun createIntent(context: Context, input: PickedAttachmentInput): Intent {
            val intents = mutableListOf<Intent>()
            val getContentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, input.mimeType)
            }
            intents.add(getContentIntent)
            val captureImage = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The file is created empty before launch so the camera can write into it through the
            // URI passed as EXTRA_OUTPUT.
            val pendingFile = createTempFile(context, input.fileName)
            captureImage.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(context, pendingFile))
            intents.add(captureImage)
            if (intents.size > 1) {
                // sort so that the DocumentsActivity intent comes last
                intents.sortWith(DocumentsLastComparator())
            }
            this.pendingFile = pendingFile
            // Neither intent has a package, so both stay: the open-document intent becomes the
            // chooser target and the capture intent an extra entry.
            return buildChooserIntent(context, intents)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            val uri = intent?.data
            return if (resultCode == Activity.RESULT_OK) {
                // fall back to the pending capture file when no data is returned
                val pendingFile = pendingFile
                // An OK result with no data, as from a capture written to EXTRA_OUTPUT, maps to
                // the prepared file; any other result code gives null.
                uri ?: if (pendingFile != null) {
                    Uri.fromFile(pendingFile)
                } else {
                    null
                }
            } else {
                null
            }
        }

        /**
         * A comparator that sorts lists to have com.android.documentsui.DocumentsActivity as the last item.
         */
        private class DocumentsLastComparator : Comparator<Intent> {
            override fun compare(lhs: Intent, rhs: Intent): Int {
                // false sorts before true, so an intent whose component is DocumentsActivity
                // compares greater and moves last. Intents without a component compare as false.
                return (lhs.component?.className == "com.android.documentsui.DocumentsActivity").compareTo(
                    rhs.component?.className == "com.android.documentsui.DocumentsActivity"
                )
            }
        }

        class PickedAttachmentInput(val fileName: String) {

            /**
             * Only the secondary constructors set this. With the primary constructor alone,
             * createIntent throws UninitializedPropertyAccessException when it reads the value.
             */
            lateinit var mimeType: Array<String>

            constructor(fileName: String, mimeType: String) : this(fileName) {
                this.mimeType = arrayOf(mimeType)
            }

            constructor(fileName: String, mimeType: Array<String>) : this(fileName) {
                this.mimeType = mimeType
            }
        }
    }

    class MultiFileChooserContract :
        ActivityResultContract<MultiFileChooserContract.Input, Boolean>() {

        override fun createIntent(context: Context, input: Input): Intent {
            val intentBuilder =
                ShareCompat.IntentBuilder(context as Activity)
                    .setChooserTitle(R.string.choose_app_open_link)
                    .setType(input.mimeType)
            input.files.map { file -> getFileUri(context, file) }
                .forEach { uri -> intentBuilder.addStream(uri) }
            return intentBuilder.createChooserIntent()
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }

        data class Input(val files: List<File>, val mimeType: String?)
    }
}

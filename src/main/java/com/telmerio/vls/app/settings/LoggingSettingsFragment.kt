/*
 * Preference screen, loaded from R.xml.logging, for the buffered log held by fileTree. Its summary
 * shows the log size, and its child preferences view, export or clear the log. Export passes
 * temporary files to a multi-file chooser launcher registered in onAttach. When that launcher
 * reports true, a confirmation dialog offers to clear the log. After clearing, and on every
 * resume, refreshPreferences notifies the screen's dependents.
 */
package com.telmerio.vls.app.settings

import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.ljubljana.R
import javax.inject.Inject
import app.logging.BufferingLogTree
import app.injection.settings.GeneratedPreferenceFragment
import app.util2.FileSaver

class LoggingSettingsFragment : GeneratedPreferenceFragment() {

    /**
     * Assigned in onAttach. Calling exportLogsToFile before attachment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mExportLogs: ActivityResultLauncher<FileSaver.MultiFileChooserContract.Input>

    @Inject
    lateinit var fileTree: BufferingLogTree

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.logging, rootKey)
    }

    private fun clearLogs() {
        fileTree.clear()
        refreshPreferences()
    }

    private fun exportLogsToFile() {
        // Each export takes a fresh set of temporary files from the buffer and labels them
        // text/plain.
        val input = FileSaver.MultiFileChooserContract.Input(fileTree.toTempFiles(), "text/plain")
        mExportLogs.launch(input)
    }

    private fun refreshPreferences() {
        // Notifying with true and then false leaves the screen's dependent preferences enabled,
        // while making each of them react to a dependency change.
        this.getPreferenceScreen().notifyDependencyChange(true)
        this.getPreferenceScreen().notifyDependencyChange(false)
    }

    private fun showClearLogsDialog(result: Boolean) {
        // A false result from the chooser skips the dialog, so the log is kept.
        if (!result) {
            return
        }
        val context = requireContext()
        VLSDialog.Builder(context)
                .setTitle("Clear logs")
                .setMessage("Do you want to clear Logs ?")
                .setPositiveButton(R.string.ok)
                .setNegativeButton(R.string.cancel)
                .setResultListener { action, _ ->
                    if (action == VLSDialog.Action.OK) {
                        clearLogs()
                    }
                }
                .create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here, before the fragment is created, because the Activity Result API rejects
        // registration once the fragment has reached STARTED.
        mExportLogs = registerForActivityResult(FileSaver.MultiFileChooserContract(), ::showClearLogsDialog)
    }

    override fun onResume() {
        super.onResume()
        refreshPreferences()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // If the group key is not in the XML, none of the view, export or clear actions is wired.
        val logsPreference = this.findPreference<PreferenceGroup>("PREF_LOGGING_KEY")

        if (logsPreference != null) {
            // The provider runs each time the summary is drawn, so it shows the current byte count
            // of fileTree as a readable size.
            logsPreference.summaryProvider = Preference.SummaryProvider<Preference> {
                Formatter.formatFileSize(context, fileTree.size().toLong())
            }

            logsPreference.findPreference<Preference>("PREF_LOGGING_VIEW_KEY")?.setOnPreferenceClickListener {
                openLogsFile(context)
                true
            }

            logsPreference.findPreference<Preference>("PREF_LOGGING_EXPORT_KEY")?.setOnPreferenceClickListener {
                exportLogsToFile()
                true
            }

            logsPreference.findPreference<Preference>("PREF_LOGGING_CLEAR_KEY")?.setOnPreferenceClickListener {
                // Clearing from this preference happens at once; the confirmation dialog only
                // follows an export.
                clearLogs()
                true
            }
        }
    }

    private fun openLogsFile(context: Context) {
        // Opens a single combined temporary file, unlike export, which passes several.
        FileSaver.openFile(context, fileTree.toTempFile(), "text/plain")
    }

    companion object
}

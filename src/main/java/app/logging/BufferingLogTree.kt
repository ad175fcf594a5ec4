/*
 * Collects every log call in memory as formatted text. Each call writes one timestamped entry
 * through a PrintWriter. That writer feeds a StringWriter, whose underlying StringBuffer is read
 * directly by the export, size and clear methods. The text can be written to a single temp file or
 * split into temp files of at most MAX_FILE_SIZE characters.
 */
package app.logging

import android.util.Log
import app.format.Formatting
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import timber.log.Timber

/**
 * A [Timber.Tree] that buffers all log messages.
 */
class BufferingLogTree : Timber.Tree() {
    /**
     * Starts with a capacity of 256 characters and grows as entries are added.
     */
    private val buffer = StringWriter(256)
    private val writer = PrintWriter(buffer, false)

    /**
     * setLength(0) drops the text, and trimToSize then gives back the capacity the buffer grew to.
     */
    fun clear() {
        buffer.buffer.also {
            it.setLength(0)
            it.trimToSize()
        }
    }

    /**
     * Write buffer in temp files of at most [MAX_FILE_SIZE] characters each.
     */
    fun toTempFiles(): List<File> {
        // For example, 2,500,000 buffered characters give chunks of 1,048,576, 1,048,576 and
        // 402,848 characters, in files suffixed _0.txt, _1.txt and _2.txt. An empty buffer creates
        // no files.
        return buffer.buffer.chunked(MAX_FILE_SIZE).mapIndexed { index, chunk ->
            File.createTempFile("log_", "_$index.txt").also {
                val fileWriter = FileWriter(it)
                fileWriter.write(chunk)
                fileWriter.close()
            }
        }
    }

    /**
     * Write buffer in one temp file.
     */
    fun toTempFile(): File = File.createTempFile("log_", ".txt").also {
        val fileWriter = FileWriter(it)
        // Writes the whole buffer whatever its size, so an empty buffer still creates an empty
        // file.
        fileWriter.write(buffer.toString())
        fileWriter.close()
    }

    /**
     * Length of the buffered text.
     */
    fun size(): Long = buffer.buffer.length.toLong()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Each entry has the layout "<date time> <prefix> <tag> : <message>", then an optional
        // stack trace, then a blank line.
        val now = System.currentTimeMillis()
        val dateTime = Formatting.Display.formatDateTime(Date(now), "yyyy-MM-dd HH:mm:ss")
        writer.also {
            it.print(dateTime)
            it.print(" ")
            // A priority missing from the map looks up null, which prints as "null".
            it.print(PRIORITY_PREFIXES[priority])
            it.print(" ")
            // A null tag prints nothing, which leaves two spaces between the prefix and the colon.
            it.print(tag ?: "")
            it.print(" : ")
            it.print(message)
            it.println()
            t?.printStackTrace(it)
            it.println()
        }
    }

    companion object {
        /**
         * Max number of characters per file.
         */
        private const val MAX_FILE_SIZE = 1048576

        private val PRIORITY_PREFIXES = mapOf(
            Log.VERBOSE to "V/",
            Log.DEBUG to "D/",
            Log.INFO to "I/",
            Log.WARN to "W/",
            Log.ERROR to "E/",
            Log.ASSERT to "WTF/"
        )
    }
}

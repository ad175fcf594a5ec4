package files

/**
 * The contract gives the mail attachment limit in bytes already.
 */
object FileSizeConverter {
    fun toBytes(size: Int): Long = size.toLong()
}

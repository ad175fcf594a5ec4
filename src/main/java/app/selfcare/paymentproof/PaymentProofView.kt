/*
 * Adds writing a downloaded proof stream to a named file to the sales view, which may throw
 * IOException.
 */
package app.selfcare.paymentproof

import app.sales.selfcare.SalesView
import java.io.IOException
import java.io.InputStream

interface PaymentProofView : SalesView {
    @Throws(IOException::class)
    fun saveFile(inputStream: InputStream, fileName: String)
}

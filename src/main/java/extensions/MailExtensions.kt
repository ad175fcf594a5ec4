package extensions

import android.app.Activity
import android.content.Intent
import app.bundle.putMailData
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.vls.app.reclamation.EmailSendActivity

/**
 * Opens the complaint mail screen about the given trip, park, transaction or subscription.
 */
fun Activity.sendMail(data: SendMailData) {
    startActivity(Intent(this, EmailSendActivity::class.java).putMailData(data))
}

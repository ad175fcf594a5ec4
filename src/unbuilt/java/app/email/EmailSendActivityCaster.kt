package app.email

import android.app.Activity
import com.telmerio.vls.app.reclamation.EmailSendActivity

object EmailSendActivityCaster {

    /**
     * Throws ClassCastException if the activity is not an EmailSendActivity.
     */
    fun cast(activity: Activity) : EmailSendActivity {
        return activity as EmailSendActivity
    }
}

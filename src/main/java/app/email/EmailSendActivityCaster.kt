/*
 * Lets Dagger supply the current Activity as EmailSendActivity; the cast throws ClassCastException
 * for any other activity type.
 */
package app.email

import android.app.Activity
import com.telmerio.vls.app.reclamation.EmailSendActivity
import dagger.Module
import dagger.Provides

@Module
object EmailSendActivityCaster {

    @Provides
    fun cast(activity: Activity) : EmailSendActivity {
        return activity as EmailSendActivity
    }
}
